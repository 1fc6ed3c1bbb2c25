package actions;

import android.view.View;

import app.referee.ui.IntervalListRefresher;

import com.obdevik.refereewhistle.intervalActivity;

import java.util.HashSet;

/**
 * The minus icon of an interval row ($callsite 2): removes the row's interval, whose list index
 * is the view's id, saves the list and redraws it.
 */
public final class ClickAction implements View.OnClickListener {
    public final int $callsite;
    public final IntervalListRefresher context;

    public ClickAction(int i6, IntervalListRefresher intervalListRefresher) {
        this.$callsite = i6;
        this.context = intervalListRefresher;
    }

    @Override
    public final void onClick(View view) {
        intervalActivity intervalactivity = this.context.activity;
        intervalactivity.intervals.remove(view.getId());
        intervalactivity.preferencesEditor.putStringSet("Intervals", new HashSet(intervalactivity.intervals)).commit();
        intervalactivity.refreshIntervals();
    }
}
