/*
 * Handles taps in the add-background screen's background list by position. Positions 0 and 3 and
 * the preset pictures change the activity's background view, either directly or through
 * onColorChanged. Positions 1 and 2 only start the gallery pick (request 5) or the camera, and the
 * activity handles their results.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.renritia.photoeditor.frame.FirePhotoEditor.R;
import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

/** Position 0 is no background, 1 the gallery, 2 the camera, 3 a colour, the rest a picture. */
public class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Each name is one that Color.parseColor accepts, and the dialog lists them in this order, so
     * the tapped item's index picks the same entry (item 3 is "red", giving Color.RED).
     */
    private static final String[] COLORS = {"white", "black", "gray", "red", "green", "blue", "yellow", "cyan", "magenta"};
    private final Well_AddBackgroundActivity activity;

    public BackgroundItemClickListener(Well_AddBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView background = Well_AddBackgroundActivity.getBackgroundView(activity);
        switch (position) {
            case 0:
                background.setImageDrawable(null);
                // Both are cleared because a preset shows as the image and a colour shows as the
                // background colour.
                background.setBackgroundColor(Color.TRANSPARENT);
                return;
            case 1:
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 5);
                return;
            case 2:
                Well_AddBackgroundActivity.startCamera(activity);
                return;
            case 3:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.pick_color)
                        .setItems(COLORS, (dialog, which) -> activity.onColorChanged(0, Color.parseColor(COLORS[which])))
                        .show();
                return;
            default:
                // backgroundResIds is indexed by the list position itself, so its first four
                // entries match the special items and are not read here; a position past its end
                // throws.
                background.setImageResource(activity.backgroundResIds[position]);
        }
    }
}
