package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.obdevik.refereewhistle.notespageActivity;

/**
 * action picks the button action; several values save notes, dismiss or finish in different
 * combinations.
 */
public final class NotesDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final notespageActivity activity;

    public NotesDialogListener(notespageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 1:
                // Does nothing; the dialog closes on its own as platform behaviour for button
                // clicks.
                break;
            case 2:
                // Keeps the typed text as the saved copy and writes it under "strNotes".
                activity.savedNotes = activity.et_notes.getText().toString();
                PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit().putString("strNotes", activity.savedNotes).commit();
                break;
            case 0:
            case 4:
                // The back prompts' yes: saves the typed text under "strNotes" with commit, which
                // writes before returning, so the stored text is in place before the activity
                // finishes.
                activity.savedNotes = activity.et_notes.getText().toString();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
                editor.putString("strNotes", activity.savedNotes);
                editor.commit();
                activity.et_notes.setText(activity.savedNotes);
                dialogInterface.dismiss();
                activity.finish();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                // Saves and refreshes the field but keeps the activity and dialog open.
                SharedPreferences.Editor undoEditor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
                undoEditor.putString("strNotes", activity.savedNotes);
                undoEditor.commit();
                activity.et_notes.setText(activity.savedNotes);
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example")));
                activity.finish();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                // Unlike the site link above, this one leaves the activity open.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/privacy-policy-2")));
                return;
            case 3:
            default:
                // The back prompts' no closes without saving.
                dialogInterface.dismiss();
                activity.finish();
                return;
        }
    }
}
