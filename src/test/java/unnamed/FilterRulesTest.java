/*
 * Checks photo filters against a fixed 3 x 3 pixel array. Neutral settings, chained in one
 * FilterGroup, must give back every pixel exactly. Each setting on its own must move channels the
 * expected way, and each slider's farthest values must still leave more than two distinct colours.
 * Every check filters a fresh copy of the array in place, then reads the channels back with shifts
 * and masks. Robolectric runs the tests because the vignette takes an android.graphics.PointF.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.PointF;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {
    // 3 x 3 pixels: a dark centre among lighter ones, a bright one in the top right corner.
    private static final int[] PHOTO = {
            0xFF806040, 0xFF909090, 0xFFF0F0F0,
            0xFF6080A0, 0xFF102030, 0xFFA08060,
            0xFF405060, 0xFFC0A080, 0xFF708090};
    /**
     * CENTRE picks the darkest pixel, 0xFF102030, whose four direct neighbours are all lighter;
     * BRIGHT picks 0xFFF0F0F0.
     */
    private static final int CENTRE = 4;
    private static final int BRIGHT = 2;

    @Test
    public void neutralValuesLeavePixelsUnchanged() {
        FilterGroup group = new FilterGroup();
        group.addFilter(sharpness(0f));
        group.addFilter(brightness(1f));
        group.addFilter(saturation(1f));
        group.addFilter(highlightShadow(1f, 0f));
        group.addFilter(temperature(5000f));
        group.addFilter(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 1f, 2f));
        // assertArrayEquals compares whole ARGB ints, so any rounding drift at neutral values
        // fails the test.
        assertArrayEquals(PHOTO, run(group));
    }

    @Test
    public void eachSettingMovesPixelsItsOwnWay() {
        assertTrue(sum(run(brightness(2f))) > sum(PHOTO));
        assertTrue(sum(run(brightness(0.5f))) < sum(PHOTO));
        // Index 3 starts as 0xFF6080A0, with red 0x60 and blue 0xA0, so equal channels afterwards
        // show the pixel turned grey.
        int grey = run(saturation(0f))[3];
        assertEquals(red(grey), blue(grey));
        assertTrue(blue(run(highlightShadow(0.5f, 0f))[BRIGHT]) < blue(PHOTO[BRIGHT]));
        assertTrue(blue(run(highlightShadow(1f, 0.5f))[CENTRE]) > blue(PHOTO[CENTRE]));
        int warm = run(temperature(6200f))[1];
        assertTrue(red(warm) > red(PHOTO[1]) && blue(warm) < blue(PHOTO[1]));
        int cool = run(temperature(4400f))[1];
        assertTrue(red(cool) < red(PHOTO[1]) && blue(cool) > blue(PHOTO[1]));
        assertTrue(blue(run(sharpness(2f))[CENTRE]) < blue(PHOTO[CENTRE]));
        int softer = blue(run(sharpness(-2f))[CENTRE]);
        // The bound is the mean of the neighbours' blues: (144 + 128 + 160 + 96) / 4 = 132.
        // Softening must lift the centre's blue above 48 but keep it below that mean.
        assertTrue(softer > blue(PHOTO[CENTRE]) && softer < (0x90 + 0x80 + 0xA0 + 0x60) / 4);
        int[] vignette = run(new VignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.88f));
        // With the vignette centred at (0.5, 0.5), the middle pixel must stay exact while the
        // corner pixel darkens.
        assertEquals(PHOTO[CENTRE], vignette[CENTRE]);
        assertTrue(blue(vignette[BRIGHT]) < blue(PHOTO[BRIGHT]));
    }

    @Test
    public void slidersFarthestValuesKeepThePhotoVaried() {
        PassthroughFilter[] extremes = {brightness(13f), saturation(12f), highlightShadow(0.04f, 0.96f),
                temperature(3800f), temperature(7400f), sharpness(-5f), sharpness(7f)};
        for (PassthroughFilter filter : extremes) {
            // Fewer than three distinct ARGB values means the filter flattened the photo.
            assertTrue(Arrays.stream(run(filter)).distinct().count() > 2);
        }
    }

    private static int[] run(PassthroughFilter filter) {
        // Cloning keeps PHOTO unchanged for later runs, since apply writes into the array it is
        // given.
        int[] pixels = PHOTO.clone();
        filter.apply(pixels, 3, 3);
        return pixels;
    }

    private static int red(int color) {
        return (color >> 16) & 255;
    }

    private static int blue(int color) {
        return color & 255;
    }

    private static int sum(int[] pixels) {
        int total = 0;
        for (int color : pixels) {
            // Green comes from bits 8 to 15; nine pixels total at most 9 * 765 = 6885, far from
            // overflowing an int.
            total += red(color) + ((color >> 8) & 255) + blue(color);
        }
        return total;
    }

    private static SharpnessFilter sharpness(float value) {
        SharpnessFilter filter = new SharpnessFilter();
        filter.setSharpness(value);
        return filter;
    }

    private static BrightnessFilter brightness(float value) {
        BrightnessFilter filter = new BrightnessFilter();
        filter.setBrightness(value);
        return filter;
    }

    private static SaturationFilter saturation(float value) {
        SaturationFilter filter = new SaturationFilter();
        filter.setSaturation(value);
        return filter;
    }

    private static HighlightShadowFilter highlightShadow(float highlights, float shadows) {
        HighlightShadowFilter filter = new HighlightShadowFilter();
        filter.setHighlights(highlights);
        filter.setShadows(shadows);
        return filter;
    }

    private static TemperatureFilter temperature(float value) {
        TemperatureFilter filter = new TemperatureFilter();
        filter.setTemperature(value);
        return filter;
    }
}
