/*
 * A Gallery subclass that adds only the constructor layout inflation uses, so XML layouts can
 * declare it by class name.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The horizontal list of background thumbnails. */
public class HorizontalBackgroundList extends Gallery {
    public HorizontalBackgroundList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
