/*
 * When tapped, selects slider slot 2 for sharpening and moves the slider to the activity's stored
 * sharpen level.
 */
package unnamed;

import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

public class SharpenClickListener extends AdjustmentClickListener {
    public SharpenClickListener(Well_AddBackgroundActivity activity) {
        super(activity, 2);
    }

    @Override
    int level() {
        return Well_AddBackgroundActivity.getSharpenLevel(activity);
    }
}
