package unnamed;

/** Saturation 1 leaves the colours, 0 makes them grey, above 1 strengthens them. */
public class SaturationFilter extends PassthroughFilter {
    private float saturation = 1f;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected void adjust(float[] rgb, float x, float y) {
        float grey = luminance(rgb);
        for (int c = 0; c < 3; c++) {
            // Grey is the luminance and the weights sum to 1, so before clamping the pixel's
            // luminance stays the same at any saturation.
            rgb[c] = grey + saturation * (rgb[c] - grey);
        }
    }
}
