package tasks;

import com.obdevik.refereewhistle.refereeActivity;

/**
 * The consent update's failure callback, built by refereeActivity.onCreate; $callsite names the
 * call site.
 */
public final class ConsentFailureListener {
    public final int $callsite;
    public final refereeActivity activity;

    public ConsentFailureListener(int i6, refereeActivity refereeactivity) {
        this.$callsite = i6;
        this.activity = refereeactivity;
    }
}
