/*
 * Dismisses the activity's ad dialog and then shows its interstitial; InterstitialAdListener opens
 * the next screen when that interstitial is dismissed.
 */
package unnamed;

import com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity.Well_AddBackgroundActivity;

/** Closes the ad dialog and shows the interstitial. */
public class ShowAdRunnable implements Runnable {
    private final Well_AddBackgroundActivity activity;

    public ShowAdRunnable(Well_AddBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adDialog.dismiss();
        Well_AddBackgroundActivity.getInterstitialAd(activity).show();
    }
}
