package views;

import android.app.AlertDialog;
import android.view.View;

import com.obdevik.refereewhistle.refereeActivity;

/**
 * Back button of the edit-score dialog: closes the dialog. callsite names the call site.
 */
public final class ViewActionListener implements View.OnClickListener {
    public final int callsite;
    public final refereeActivity activity;
    public final AlertDialog dialog;

    /**
     * Unlike the other listeners, callsite is the last argument here.
     */
    public ViewActionListener(refereeActivity activity, AlertDialog dialog, int callsite) {
        this.callsite = callsite;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only closes the dialog; no score is read or saved.
        dialog.dismiss();
    }
}
