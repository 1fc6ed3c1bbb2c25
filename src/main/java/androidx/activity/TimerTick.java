package androidx.activity;

import android.content.SharedPreferences;

import app.referee.ui.TimerTickTask;

import com.obdevik.refereewhistle.TimerService;

import java.text.ParseException;
import java.util.Calendar;

/**
 * The timer service's tick, posted by TimerTickTask (callsite 10) to the service's handler.
 */
public final class TimerTick implements Runnable {
    public final int callsite;
    public final TimerTickTask owner;

    public TimerTick(int callsite, TimerTickTask owner) {
        this.callsite = callsite;
        this.owner = owner;
    }

    /**
     * "data" is the clock time when play or back was pressed and "ms" the timer's value then. The
     * time passed since is added for "play" and taken off for "back", stopping at zero.
     */
    @Override
    public final void run() {
        TimerService service = owner.service;
        SharedPreferences preferences = service.preferences;
        // Taking a fresh Calendar on every tick makes endTime the clock time of this tick.
        service.calendar = Calendar.getInstance();
        try {
            service.startTime = service.timeFormat.parse(preferences.getString("data", "00:00:00"));
            // Formatting and then parsing with the same timeFormat gives endTime the same footing
            // as the stored "data" string, so the two can be subtracted.
            service.endTime = service.timeFormat.parse(service.timeFormat.format(service.calendar.getTime()));
        } catch (ParseException e) {
            // An unreadable time skips the tick: nothing is computed or broadcast.
            return;
        }
        long passed = service.endTime.getTime() - service.startTime.getTime();
        // A run across midnight
        if (passed < 0) {
            // Example: data 23:59:50 and now 00:00:10 give -86,380,000 ms; adding 86,400,000 gives
            // 20,000 ms.
            passed += 24 * 60 * 60 * 1000L;
        }
        long ms = preferences.getLong("ms", 0);
        if (preferences.getString("playorback", "play").equals("back")) {
            // Counting back never goes below zero: ms 5,000 with 8,000 passed gives 0.
            service.elapsedMillis = Math.max(0, ms - passed);
        } else {
            service.elapsedMillis = ms + passed;
        }
        long seconds = service.elapsedMillis / 1000;
        // Hours wrap at 24: 90,061,000 ms is 90,061 s, shown as "01:01:01".
        service.lastTime = String.format("%02d:%02d:%02d", (seconds / 3600) % 24, (seconds / 60) % 60, seconds % 60);
        service.broadcastTime(service.lastTime, service.elapsedMillis);
    }
}
