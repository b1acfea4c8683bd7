/*
 * When tapped, selects slider slot 0 for exposure and moves the slider to the activity's stored
 * exposure level.
 */
package unnamed;

import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

public class ExposureClickListener extends AdjustmentClickListener {
    public ExposureClickListener(Well_AddBackgroundActivity activity) {
        super(activity, 0);
    }

    @Override
    int level() {
        return Well_AddBackgroundActivity.getExposureLevel(activity);
    }
}
