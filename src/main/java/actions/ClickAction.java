package actions;

import android.view.View;

import app.referee.ui.IntervalListRefresher;

import com.obdevik.refereewhistle.intervalActivity;

import java.util.HashSet;

/**
 * The minus icon of an interval row (callsite 2): removes the row's interval, whose list index
 * is the view's id, saves the list and redraws it.
 */
public final class ClickAction implements View.OnClickListener {
    public final int callsite;
    public final IntervalListRefresher refresher;

    public ClickAction(int callsite, IntervalListRefresher refresher) {
        this.callsite = callsite;
        this.refresher = refresher;
    }

    @Override
    public final void onClick(View view) {
        intervalActivity activity = refresher.activity;
        // getId() returns an int, so this is List.remove(int): it removes by position, not by
        // value. Row ids must equal list positions; an id outside the list throws.
        activity.intervals.remove(view.getId());
        // The list is saved before the redraw, and commit writes at once, so a restart sees the
        // removal.
        activity.preferencesEditor.putStringSet("Intervals", new HashSet(activity.intervals)).commit();
        activity.refreshIntervals();
    }
}
