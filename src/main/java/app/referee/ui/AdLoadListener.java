/*
 * A StatusListener with an empty onStatus, so every status report is accepted and dropped. It
 * keeps a reference to the activity passed in.
 */
package app.referee.ui;

import com.obdevik.refereewhistle.refereeActivity;
import com.google.android.gms.internal.ads.jq0;

import adsetup.StatusListener;

public final class AdLoadListener implements StatusListener {
    public final refereeActivity activity;

    public AdLoadListener(refereeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStatus(jq0 status) {
    }
}
