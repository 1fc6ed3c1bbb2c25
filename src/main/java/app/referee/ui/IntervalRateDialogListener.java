package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obdevik.refereewhistle.intervalActivity;

/**
 * $callsite 0 dismisses the dialog; anything else opens the store page and leaves this activity
 * open.
 */
public final class IntervalRateDialogListener implements DialogInterface.OnClickListener {
    public final int $callsite;
    public final intervalActivity activity;

    public IntervalRateDialogListener(intervalActivity intervalactivity, int i6) {
        this.$callsite = i6;
        this.activity = intervalactivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i6) {
        switch (this.$callsite) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app.pro")));
                return;
        }
    }
}
