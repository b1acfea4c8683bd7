/*
 * Chains filters over a single pixel array: each filter gets the previous one's output, so their
 * order matters, and an empty group leaves the pixels as they were.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Applies its filters in the order they were added. */
public class FilterGroup extends PassthroughFilter {
    private final List<PassthroughFilter> filters = new ArrayList<>();

    public void addFilter(PassthroughFilter filter) {
        filters.add(filter);
    }

    @Override
    public void apply(int[] pixels, int width, int height) {
        for (PassthroughFilter filter : filters) {
            filter.apply(pixels, width, height);
        }
    }
}
