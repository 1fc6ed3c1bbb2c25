package app.referee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.obdevik.refereewhistle.notespageActivity;

/**
 * $callsite picks the button action; several values save notes, dismiss or finish in different
 * combinations.
 */
public final class NotesDialogListener implements DialogInterface.OnClickListener {
    public final int $callsite;
    public final notespageActivity activity;

    public NotesDialogListener(notespageActivity notespageactivity, int i6) {
        this.$callsite = i6;
        this.activity = notespageactivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i6) {
        int i7 = this.$callsite;
        notespageActivity notespageactivity = this.activity;
        switch (i7) {
            case 1:
                // Does nothing; the dialog closes on its own as platform behaviour for button
                // clicks.
                break;
            case 2:
                // Keeps the typed text as the saved copy and writes it under "strNotes".
                notespageactivity.savedNotes = notespageactivity.et_notes.getText().toString();
                PreferenceManager.getDefaultSharedPreferences(notespageactivity.getApplicationContext()).edit().putString("strNotes", notespageactivity.savedNotes).commit();
                break;
            case 0:
            case 4:
                // The back prompts' yes: saves the typed text under "strNotes" with commit, which
                // writes before returning, so the stored text is in place before the activity
                // finishes.
                notespageactivity.savedNotes = notespageactivity.et_notes.getText().toString();
                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(notespageactivity.getApplicationContext()).edit();
                edit2.putString("strNotes", notespageactivity.savedNotes);
                edit2.commit();
                notespageactivity.et_notes.setText(notespageactivity.savedNotes);
                dialogInterface.dismiss();
                notespageactivity.finish();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                // Saves and refreshes the field but keeps the activity and dialog open.
                SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(notespageactivity.getApplicationContext()).edit();
                edit3.putString("strNotes", notespageactivity.savedNotes);
                edit3.commit();
                notespageactivity.et_notes.setText(notespageactivity.savedNotes);
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                Uri parse = Uri.parse("https://www.vendor.example");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                notespageactivity.startActivity(intent);
                notespageactivity.finish();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                // Unlike the site link above, this one leaves the activity open.
                Uri parse2 = Uri.parse("https://vendor.example/privacy-policy-2");
                notespageactivity.startActivity(new Intent("android.intent.action.VIEW", parse2));
                return;
            case 3:
            default:
                // The back prompts' no closes without saving.
                dialogInterface.dismiss();
                notespageactivity.finish();
                return;
        }
    }
}
