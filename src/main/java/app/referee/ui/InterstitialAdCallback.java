/*
 * Keeps refereeActivity.interstitialAd up to date with the latest load outcome. A loaded ad is
 * stored, and a failure clears the field.
 */
package app.referee.ui;

import com.obdevik.refereewhistle.refereeActivity;

import adcore.LoadError;
import fullscreen.FullScreenAd;
import fullscreen.FullScreenAdLoadCallback;

// Interstitial ad handling
public final class InterstitialAdCallback extends FullScreenAdLoadCallback {
    public final refereeActivity activity;

    public InterstitialAdCallback(refereeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(LoadError interstitialAdError) {
        // Clearing the field makes the null checks in RefereeDialogClickListener skip showing an
        // ad until a later load succeeds.
        activity.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object ad) {
        // A ClassCastException is thrown here if the loaded object is not a FullScreenAd.
        FullScreenAd loadedAd = (FullScreenAd) ad;
        activity.interstitialAd = loadedAd;
    }
}
