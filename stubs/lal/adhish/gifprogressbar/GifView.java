// Replacement for the GIF progress view (lal.adhish.gifprogressbar), which no registry here
// serves: it shows the resource it is given, as a still image.
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
