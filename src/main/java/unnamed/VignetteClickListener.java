/*
 * When tapped, selects slider slot 6 for vignette and moves the slider to the activity's stored
 * vignette level.
 */
package unnamed;

import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

public class VignetteClickListener extends AdjustmentClickListener {
    public VignetteClickListener(Well_AddBackgroundActivity activity) {
        super(activity, 6);
    }

    @Override
    int level() {
        return Well_AddBackgroundActivity.getVignetteLevel(activity);
    }
}
