/*
 * Handles a button click in a dialog on the interval screen. The response comes from the action
 * number fixed at construction, not from the dialog's which argument.
 */
package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obdevik.refereewhistle.intervalActivity;

/**
 * action 0 dismisses the dialog; anything else opens the store page and leaves this activity
 * open.
 */
public final class IntervalRateDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final intervalActivity activity;

    public IntervalRateDialogListener(intervalActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                // Starts a view intent for a store details web address; startActivity throws
                // ActivityNotFoundException if nothing can open it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app.pro")));
                // Returns without finishing, so the interval screen stays behind the opened page.
                return;
        }
    }
}
