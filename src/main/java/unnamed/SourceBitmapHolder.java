package unnamed;

import android.graphics.Bitmap;

/** The photo that the add-background screen edits, put here by the screen before it. */
public class SourceBitmapHolder {
    /**
     * Static, so it outlives the screen that set it, until something replaces it.
     */
    public static Bitmap bitmap;
}
