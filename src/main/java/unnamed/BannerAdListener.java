/*
 * A banner ad listener that only logs, under tag "hello", when the ad loads; the constructor does
 * not keep its activity.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.AdListener;
import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

public class BannerAdListener implements AdListener {

    public BannerAdListener(Well_AddBackgroundActivity activity) {
    }

    @Override
    public void onAdLoaded() {
        Log.d("hello", "banner loaded");
    }
}
