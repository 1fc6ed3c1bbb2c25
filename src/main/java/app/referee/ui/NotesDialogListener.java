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
            case 0:
                notespageactivity.finish();
                return;
            case 1:
                // Does nothing; the dialog closes on its own as platform behaviour for button
                // clicks.
                break;
            case 2:
                // Only keeps the text in memory; it is not written to preferences until a saving
                // button is pressed.
                notespageactivity.savedNotes = notespageactivity.notesField.getText().toString();
                break;
            case 3:
                // Saves under "strNotes" with commit, which writes before returning, so the stored
                // text is in place before the activity finishes.
                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(notespageactivity.getApplicationContext()).edit();
                edit2.putString("strNotes", notespageactivity.savedNotes);
                edit2.commit();
                notespageactivity.notesField.setText(notespageactivity.savedNotes);
                dialogInterface.dismiss();
                notespageactivity.finish();
                return;
            case 4:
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
                notespageactivity.notesField.setText(notespageactivity.savedNotes);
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
            default:
                // Every other $callsite value saves, dismisses and finishes, like case 3.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(notespageactivity.getApplicationContext()).edit();
                edit.putString("strNotes", notespageactivity.savedNotes);
                edit.commit();
                notespageactivity.notesField.setText(notespageactivity.savedNotes);
                dialogInterface.dismiss();
                notespageactivity.finish();
                return;
        }
    }
}
