package tasks;

import com.obdevik.refereewhistle.refereeActivity;

/**
 * The consent update's failure callback, built by refereeActivity.onCreate; callsite names the
 * call site.
 */
public final class ConsentFailureListener {
    public final int callsite;
    public final refereeActivity activity;

    public ConsentFailureListener(int callsite, refereeActivity activity) {
        this.callsite = callsite;
        this.activity = activity;
    }
}
