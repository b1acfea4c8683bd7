/*
 * When tapped, selects slider slot 3 for temperature and moves the slider to the activity's stored
 * temperature level.
 */
package unnamed;

import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

public class TemperatureClickListener extends AdjustmentClickListener {
    public TemperatureClickListener(Well_AddBackgroundActivity activity) {
        super(activity, 3);
    }

    @Override
    int level() {
        return Well_AddBackgroundActivity.getTemperatureLevel(activity);
    }
}
