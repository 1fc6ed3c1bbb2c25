// Stand-in for the ad SDK's interstitial ad: load() always succeeds on the main thread, show() shows nothing.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdsRequest;
import fullscreen.FullScreenAdLoadCallback;

public class FullScreenAd {
    public static void load(Context context, String adUnitId, AdsRequest request,
            FullScreenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new fullscreen.FullScreenAd()));
    }

    public void show(Activity activity) {
    }
}
