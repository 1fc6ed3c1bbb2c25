package base;

import com.obdevik.refereewhistle.refereeActivity;

/**
 * The consent form's ready callback, built by refereeActivity.loadConsentForm; callsite names the
 * call site.
 */
public final class FormReadyListener {
    public final int callsite;
    public final refereeActivity activity;

    public FormReadyListener(int callsite, refereeActivity activity) {
        this.callsite = callsite;
        // The listener keeps the activity reachable for as long as the listener itself is held.
        this.activity = activity;
    }
}
