package unnamed;

/** The filter that changes nothing, and the type every filter extends; alpha is kept. */
public class PassthroughFilter {

    public void apply(int[] pixels, int width, int height) {
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            for (int c = 0; c < 3; c++) {
                // For c 0, 1 and 2 the shift is 16, 8 and 0, giving red, green and blue as values
                // from 0 to 1.
                rgb[c] = ((color >> (16 - 8 * c)) & 255) / 255f;
            }
            // x and y are pixel centres as fractions. In a 4-wide image, column 0 gives x 0.125
            // and column 3 gives 0.875.
            adjust(rgb, (i % width + 0.5f) / width, (i / width + 0.5f) / height);
            pixels[i] = (color & 0xFF000000) | (channel(rgb[0]) << 16) | (channel(rgb[1]) << 8) | channel(rgb[2]);
        }
    }

    /** Changes one pixel's red, green and blue (0..1) at x, y in units of the image's size. */
    protected void adjust(float[] rgb, float x, float y) {
    }

    static float luminance(float[] rgb) {
        return 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2];
    }

    static int channel(float value) {
        // Results outside the range are clamped, so 1.2 becomes 255 and -0.1 becomes 0.
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
