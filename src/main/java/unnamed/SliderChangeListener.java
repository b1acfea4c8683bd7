/*
 * Routes every slider change to one of the activity's seven stored levels, chosen by the selected
 * index that the adjustment buttons set. It then calls refreshFilters so the photo is redrawn from
 * those levels. fromUser is ignored, so changes made in code are stored too; this is why a button
 * must set the index before it moves the slider.
 */
package unnamed;

import static com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity.*;

import android.widget.SeekBar;

import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

/** Stores the slider's progress as the selected adjustment's level and redraws the photo. */
public class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final Well_AddBackgroundActivity activity;

    public SliderChangeListener(Well_AddBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (getSelectedIndex(activity)) {
            case 0:
                setExposureLevel(activity, progress);
                break;
            case 1:
                setContrastLevel(activity, progress);
                break;
            case 2:
                setSharpenLevel(activity, progress);
                break;
            case 3:
                setTemperatureLevel(activity, progress);
                break;
            case 4:
                setHighlightLevel(activity, progress);
                break;
            case 5:
                setShadowLevel(activity, progress);
                break;
            // Any index other than 0 to 5, including the 6 set by VignetteClickListener, sets the
            // vignette level.
            default:
                setVignetteLevel(activity, progress);
        }
        // Runs after each change, so every step of a drag rebuilds the filtered photo.
        refreshFilters(activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
