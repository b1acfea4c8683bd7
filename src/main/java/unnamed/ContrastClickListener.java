/*
 * When tapped, selects slider slot 1 for contrast and moves the slider to the activity's stored
 * contrast level.
 */
package unnamed;

import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

public class ContrastClickListener extends AdjustmentClickListener {
    public ContrastClickListener(Well_AddBackgroundActivity activity) {
        super(activity, 1);
    }

    @Override
    int level() {
        return Well_AddBackgroundActivity.getContrastLevel(activity);
    }
}
