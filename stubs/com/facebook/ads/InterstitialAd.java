// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry here serves:
// loading uses no network and always succeeds; show reports the ad displayed, then dismissed,
// and a shown ad is no longer loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Fixed at false here; in the SDK a loaded ad can expire.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed();
        listener.onInterstitialDismissed();
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
