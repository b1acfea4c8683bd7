package unnamed;

import android.graphics.PointF;

/** Pixels fade to the colour from the start to the end distance from the centre, in image sizes. */
public class VignetteFilter extends PassthroughFilter {
    private final PointF centre;
    private final float[] color;
    private final float start;
    private final float end;

    public VignetteFilter(PointF centre, float[] color, float start, float end) {
        this.centre = centre;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    protected void adjust(float[] rgb, float x, float y) {
        float distance = (float) Math.hypot(x - centre.x, y - centre.y);
        // x and y are each fractions of their own side, so on a non-square image the faded ring is
        // an ellipse in pixels. With start 0.5 and end 0.7, distance 0.6 gives fade 0.5.
        float fade = Math.max(0f, Math.min(1f, (distance - start) / (end - start)));
        for (int c = 0; c < 3; c++) {
            rgb[c] += (color[c] - rgb[c]) * fade;
        }
    }
}
