/*
 * When tapped, selects slider slot 4 for highlights and moves the slider to the activity's stored
 * highlight level.
 */
package unnamed;

import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

public class HighlightClickListener extends AdjustmentClickListener {
    public HighlightClickListener(Well_AddBackgroundActivity activity) {
        super(activity, 4);
    }

    @Override
    int level() {
        return Well_AddBackgroundActivity.getHighlightLevel(activity);
    }
}
