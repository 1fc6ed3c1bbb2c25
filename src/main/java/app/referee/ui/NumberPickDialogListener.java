/*
 * Handles a button click in the number-pick screen's dialog. The response is fixed by the action
 * number given at construction, and the which argument is ignored, so one class can serve several
 * buttons.
 */
package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obdevik.refereewhistle.numberpickActiviy;

/**
 * action 0 dismisses; any other value opens the store page without finishing the activity.
 */
public final class NumberPickDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final numberpickActiviy activity;

    public NumberPickDialogListener(numberpickActiviy activity, int action) {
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
                // The view intent carries a store details web address; startActivity throws
                // ActivityNotFoundException if no app can open it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app.pro")));
                return;
        }
    }
}
