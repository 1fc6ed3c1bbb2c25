/*
 * Runs on a java.util.Timer thread and does no tick work itself; each run posts a TimerTick built
 * from 10 and this task to the service's handler.
 */
package app.referee.ui;

import com.obdevik.refereewhistle.TimerService;

import java.util.TimerTask;

public final class TimerTickTask extends TimerTask {
    public final TimerService service;

    public TimerTickTask(TimerService timerService) {
        this.service = timerService;
    }

    @Override
    public final void run() {
        this.service.handler.post(new androidx.activity.TimerTick(10, this));
    }
}
