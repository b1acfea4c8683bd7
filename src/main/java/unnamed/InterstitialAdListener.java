/*
 * Starts Well_StickerTextActivity from the add-background activity when the user closes the
 * interstitial; loading and display need no action. The next screen reads the composite from a
 * static field on that activity, so the intent carries nothing.
 */
package unnamed;

import android.content.Intent;

import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;
import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_StickerTextActivity;

/** Opens the next screen once the interstitial is dismissed. */
public class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener {
    private final Well_AddBackgroundActivity activity;

    public InterstitialAdListener(Well_AddBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onInterstitialDisplayed() {
    }

    @Override
    public void onInterstitialDismissed() {
        activity.startActivity(new Intent(activity, Well_StickerTextActivity.class));
    }
}
