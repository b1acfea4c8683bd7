/*
 * When tapped, selects slider slot 5 for shadows and moves the slider to the activity's stored
 * shadow level.
 */
package unnamed;

import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

public class ShadowClickListener extends AdjustmentClickListener {
    public ShadowClickListener(Well_AddBackgroundActivity activity) {
        super(activity, 5);
    }

    @Override
    int level() {
        return Well_AddBackgroundActivity.getShadowLevel(activity);
    }
}
