/*
 * Copies the image's pixels into an int array, lets the filter rewrite them, and builds a new ARGB
 * bitmap from the result. setImage must be called before getFilteredBitmap. If no filter is set,
 * the passthrough filter returns an unchanged copy.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Runs a filter over a copy of an image's pixels; the image itself is never changed. */
public class ImageFilterProcessor {
    private Bitmap image;
    private PassthroughFilter filter = new PassthroughFilter();

    public ImageFilterProcessor(Context context) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFilter(PassthroughFilter filter) {
        this.filter = filter;
    }

    public Bitmap getFilteredBitmap() {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        filter.apply(pixels, width, height);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
