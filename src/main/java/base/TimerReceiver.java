package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obdevik.refereewhistle.refereeActivity;

/**
 * Receives TimerService's ticks: shows the time, keeps the timer's value for pause, and refreshes
 * the next and previous interval slots. callsite names the call site.
 */
public final class TimerReceiver extends BroadcastReceiver {
    public final int callsite;
    public final refereeActivity activity;

    public TimerReceiver(int callsite, refereeActivity activity) {
        this.callsite = callsite;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String time = intent.getStringExtra("time");
        activity.timerText.setText(time);
        // Only ticks that carry "ms" update pausedMs; a tick without it keeps the last value.
        if (intent.hasExtra("ms")) {
            activity.pausedMs = intent.getLongExtra("ms", 0);
        }
        // The slots are refreshed from the displayed time string, so they follow exactly what the
        // screen shows.
        activity.updateIntervals(time);
    }
}
