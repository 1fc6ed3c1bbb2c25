/*
 * Handles a button click in a dialog on the red page screen. The response is chosen by the action
 * number fixed at construction, and the dialog's which argument is not used.
 */
package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obdevik.refereewhistle.redpageActivity;

/**
 * action 0 dismisses; anything else opens the store page, leaving this activity open.
 */
public final class RedPageDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final redpageActivity activity;

    public RedPageDialogListener(redpageActivity activity, int action) {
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
                // Starts a view intent for a store details web address; if nothing can open it,
                // startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app.pro")));
                return;
        }
    }
}
