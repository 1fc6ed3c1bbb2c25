package base;

import com.obdevik.refereewhistle.refereeActivity;

/**
 * The consent form's ready callback, built by refereeActivity.loadConsentForm; $callsite names the
 * call site.
 */
public final class FormReadyListener {
    public final int $callsite;
    public final refereeActivity activity;

    public FormReadyListener(int i6, refereeActivity refereeactivity) {
        this.$callsite = i6;
        this.activity = refereeactivity;
    }
}
