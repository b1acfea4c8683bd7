/*
 * Overrides apply instead of adjust, because each pixel needs its four direct neighbours. It reads
 * from a copy, so pixels it has already changed never feed later ones. At the edges a pixel stands
 * in for its own missing neighbour.
 */
package unnamed;

/** 0 leaves the photo; above 0 pushes each pixel from its neighbours' mean (sharper), below 0 towards it. */
public class SharpnessFilter extends PassthroughFilter {
    private float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    public void apply(int[] pixels, int width, int height) {
        // Below 0 the pull stays under 1, so a pixel never passes the mean.
        float amount = sharpness >= 0f ? sharpness : sharpness / (1f - sharpness);
        int[] source = pixels.clone();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = source[y * width + x];
                int left = source[y * width + Math.max(x - 1, 0)];
                int right = source[y * width + Math.min(x + 1, width - 1)];
                int up = source[Math.max(y - 1, 0) * width + x];
                int down = source[Math.min(y + 1, height - 1) * width + x];
                int result = color & 0xFF000000;
                // Shifts 0, 8 and 16 take blue, green and red in turn; alpha is copied unchanged
                // from the source pixel.
                for (int shift = 0; shift <= 16; shift += 8) {
                    float value = (color >> shift) & 255;
                    float mean = (((left >> shift) & 255) + ((right >> shift) & 255) + ((up >> shift) & 255) + ((down >> shift) & 255)) / 4f;
                    // channel clamps to 0..255, so strong sharpening saturates at the limit
                    // instead of spilling into the next channel.
                    result |= channel((value + amount * (value - mean)) / 255f) << shift;
                }
                pixels[y * width + x] = result;
            }
        }
    }
}
