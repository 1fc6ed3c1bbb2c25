package base;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.obdevik.refereewhistle.refereeActivity;

/**
 * OK button of the edit-score dialog: saves the entered score for team "A" or "B", shows it padded
 * and closes the dialog. An empty or non-numeric entry changes nothing and keeps the dialog open.
 */
public final class ScoreOkListener implements View.OnClickListener {
    public final refereeActivity activity;
    public final EditText scoreEdit;
    public final String team;
    public final AlertDialog dialog;

    public ScoreOkListener(refereeActivity activity, EditText scoreEdit, String team, AlertDialog dialog) {
        this.activity = activity;
        this.scoreEdit = scoreEdit;
        this.team = team;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int score;
        try {
            // parseInt accepts a leading minus, so "-3" is kept. "", "abc" and values beyond the
            // int range throw, and the dialog stays open.
            score = Integer.parseInt(scoreEdit.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // A team other than "A" or "B" saves nothing, but the dialog is still dismissed.
        if (team.equals("A")) {
            // The score is committed before it is shown, so the stored and displayed values agree.
            activity.prefsEditor.putInt("intA", score).commit();
            // For example, 12 shows as "012" and -3 as "-003".
            activity.scoreAText.setText(refereeActivity.formatScore(score));
        }
        if (team.equals("B")) {
            activity.prefsEditor.putInt("intB", score).commit();
            activity.scoreBText.setText(refereeActivity.formatScore(score));
        }
        dialog.dismiss();
    }
}
