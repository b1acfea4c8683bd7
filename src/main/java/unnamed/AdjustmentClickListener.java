package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

/** Selects an adjustment (SliderChangeListener's index), sets the slider to its level, shows its icon. */
abstract class AdjustmentClickListener implements View.OnClickListener {
    final Well_AddBackgroundActivity activity;
    /**
     * The adjustment this listener selects. SliderChangeListener maps 0 to 5 to one adjustment
     * each and any other index to vignette.
     */
    private final int index;

    AdjustmentClickListener(Well_AddBackgroundActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * The stored slider level of this adjustment, read on each click.
     */
    abstract int level();

    @Override
    public void onClick(View view) {
        // The index comes first: moving the slider stores its progress under the selected index.
        Well_AddBackgroundActivity.setSelectedIndex(activity, index);
        Well_AddBackgroundActivity.updateSliderProgress(activity, level());
        // The clicked view must be an ImageView, because its drawable becomes the slider's icon.
        activity.sliderIcon.setImageDrawable(((ImageView) view).getDrawable());
    }
}
