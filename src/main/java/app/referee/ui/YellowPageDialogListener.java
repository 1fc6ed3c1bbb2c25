/*
 * Handles a dialog button on yellowpageActivity. Action 0 dismisses the dialog, and any other
 * action opens the Pro version's store page through an ACTION_VIEW intent.
 */
package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obdevik.refereewhistle.yellowpageActivity;

// Dialog button listener
public final class YellowPageDialogListener implements DialogInterface.OnClickListener {
    /**
     * Only 0 is checked; every other value opens the store page.
     */
    public final int action;
    public final yellowpageActivity activity;

    public YellowPageDialogListener(yellowpageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored. Only the action set at construction decides the branch.
        switch (action) {
            case 0: {
                // Dialog cancelled
                dialog.dismiss();
                break;
            }
            default: {
                // Go to the Pro version's app page on Google Play
                Uri proPageUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.refereewhistlepro");
                Intent proPageIntent = new Intent(Intent.ACTION_VIEW, proPageUri);
                // This branch does not dismiss the dialog itself. It only starts the view intent
                // from the activity.
                activity.startActivity(proPageIntent);
                break;
            }
        }
    }
}
