package unnamed;

/** 1 leaves the photo; above brightens, below darkens, by b*v / (1 + (b - 1)*v), keeping black and white. */
public class BrightnessFilter extends PassthroughFilter {
    private float brightness = 1f;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    protected void adjust(float[] rgb, float x, float y) {
        for (int c = 0; c < 3; c++) {
            // With b 2, v 0.5 becomes 1/1.5, about 0.667, while v 0 and v 1 stay where they are.
            rgb[c] = brightness * rgb[c] / (1f + (brightness - 1f) * rgb[c]);
        }
    }
}
