/*
 * Adds a single amount, based on the pixel's luminance, to all three channels: shadows weigh in by
 * (1 - light)², highlights by light², and the result is halved.
 */
package unnamed;

/** Highlights below 1 darken bright areas; shadows above 0 lift dark ones. */
public class HighlightShadowFilter extends PassthroughFilter {
    private float highlights = 1f;
    private float shadows = 0f;

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    @Override
    protected void adjust(float[] rgb, float x, float y) {
        float light = luminance(rgb);
        // Example: with highlights 0.5 and shadows 0, a pixel of luminance 0.8 shifts by -(0.5 ×
        // 0.64) / 2 = -0.16.
        float shift = (shadows * (1f - light) * (1f - light) - (1f - highlights) * light * light) / 2f;
        for (int c = 0; c < 3; c++) {
            rgb[c] += shift;
        }
    }
}
