/*
 * Handles a button click in the about screen's dialog. The response is fixed by the action number
 * given when the listener is built, and the dialog's which argument is ignored.
 */
package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obdevik.refereewhistle.aboutpageActivity;

/**
 * One listener class serves several dialog buttons; action picks the button: 0 dismisses,
 * anything else opens the store page.
 */
public final class AboutPageDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final aboutpageActivity activity;

    public AboutPageDialogListener(aboutpageActivity activity, int action) {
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
                // Starts a view intent for a web address. If nothing on the device can open it,
                // startActivity throws ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
                // Finishing right after the launch removes the about screen, so backing out of the
                // opened page does not return to it.
                activity.finish();
                return;
        }
    }
}
