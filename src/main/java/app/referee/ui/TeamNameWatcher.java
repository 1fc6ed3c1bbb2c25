/*
 * Saves a team name to the default SharedPreferences each time one of the activity's team-name
 * inputs changes. The index chosen at construction decides which input is read and which key is
 * written. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package app.referee.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;

import com.obdevik.refereewhistle.refereeActivity;

public final class TeamNameWatcher implements TextWatcher {
    /**
     * 0 selects team A, and any other value selects team B.
     */
    public final int index;
    public final refereeActivity activity;

    public TeamNameWatcher(refereeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This runs after every change, so each keystroke triggers a synchronous commit of the
        // whole current name. The text is read from the activity's input field, not from s.
        switch (index) {
            case 0: {
                // after team A's name is edited
                SharedPreferences tmpSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                SharedPreferences.Editor editor = tmpSharedPreferences.edit();
                // strTeamA and strTeamB are the same keys that the swap in
                // RefereeDialogClickListener writes, so a later edit overwrites the swapped name.
                editor.putString("strTeamA", activity.teamAInput.getText().toString());
                editor.commit();
                break;
            }
            default: {
                // after team B's name is edited
                SharedPreferences tmpSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                SharedPreferences.Editor editor = tmpSharedPreferences.edit();
                editor.putString("strTeamB", activity.teamBInput.getText().toString());
                editor.commit();
                break;
            }
        }
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing.
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing.
    }
}
