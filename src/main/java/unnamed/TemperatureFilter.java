package unnamed;

/** 5000 leaves the colours; higher warms them (more red, less blue), lower cools them. */
public class TemperatureFilter extends PassthroughFilter {
    private float temperature = 5000f;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    @Override
    protected void adjust(float[] rgb, float x, float y) {
        // 6000 gives warmth 0.2, so red is multiplied by 1.2 and blue by 0.8. At 10000, blue drops
        // to 0.
        float warmth = (temperature - 5000f) / 5000f;
        rgb[0] *= 1f + warmth;
        rgb[2] *= 1f - warmth;
    }
}
