/*
 * Checks the match timer from the main screen's buttons through TimerService's tick to its
 * notification, broadcast and cues. Each test opens the main screen, presses a timer button,
 * builds TimerService from the intent the screen started, and runs TimerTickTask once by hand per
 * tick instead of waiting for the service's own timer. Elapsed time is faked by writing the press
 * time into the "data" preference as HH:mm:ss; the tick compares it with the real clock, so
 * readings are checked to within one second. Preferences carry the full time, intervals and cue
 * settings to the screen and service, and the service is destroyed after each test.
 */
package com.obdevik.refereewhistle;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;

import app.referee.ui.TimerTickTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match timer: the main screen's buttons, TimerService's tick, its notification and cues. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    /**
     * activity and service are set by start and read by tick, the assertions and tearDown.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private refereeActivity activity;
    private ServiceController<TimerService> service;

    @Before
    public void setUp() {
        // Written before any screen is built, as ScreensTest.mainScreen also does.
        Screens.prefs().edit().putInt("prefprivacypolicy", 1).commit();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy(); // stops the service's Timer thread
        }
    }

    /** Opens the main screen showing fullMs, presses a timer button and starts the service it asked for. */
    private void start(long fullMs, int button) {
        // long_hours is the full time in ms; 600_000 is 00:10:00.
        Screens.prefs().edit().putLong("long_hours", fullMs).commit();
        activity = Robolectric.buildActivity(refereeActivity.class).setup().get();
        activity.findViewById(button).performClick();
        // The press must have asked for TimerService; it is only created here, and ticks are then
        // run by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TimerService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(TimerService.class, started).create();
    }

    /** Moves the press of play/back secondsAgo into the past, as if the timer had run that long. */
    private static void pressedAgo(int secondsAgo) {
        // Only the time of day is stored, with no date, so a press near midnight reads as later
        // than now.
        Calendar then = Calendar.getInstance(); // the clock the tick reads
        then.add(Calendar.SECOND, -secondsAgo);
        Screens.prefs().edit().putString("data", new SimpleDateFormat("HH:mm:ss").format(then.getTime())).commit();
    }

    private void tick() {
        // The tick runs on the test thread; the idle then delivers what it posted to the screen.
        new TimerTickTask(service.get()).run();
        Screens.idle();
    }

    private static long seconds(CharSequence hms) {
        // Parses "HH:MM:SS", e.g. "01:30:15" gives 3600 + 1800 + 15 = 5415.
        String[] p = hms.toString().split(":");
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2]);
    }

    /** The tick reads the real clock, so a second may turn between the press and the tick. */
    private static void assertAbout(long expectedSeconds, CharSequence hms) {
        // Allows one second either way of the expected value.
        assertTrue(hms + " is not " + hms(expectedSeconds), Math.abs(seconds(hms) - expectedSeconds) <= 1);
    }

    private static String hms(long s) {
        // 605 seconds gives "00:10:05".
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    @Test
    public void playCountsUpOnScreenInSlotsAndInNotification() {
        // Each entry is an h:m:s time followed by flags; with the timer near 00:10:05 the
        // neighbours shown are 00:10:03 before and 00:45:00 after.
        Screens.prefs().edit().putStringSet("Intervals", new HashSet<>(Arrays.asList("00:10:03WYY", "00:45:00WYY"))).commit();
        start(600_000, R.id.play_button);
        pressedAgo(5);
        tick();

        // Play counts up from the full time: 600 s plus 5 s elapsed gives about 605.
        assertAbout(605, activity.timerText.getText());
        assertEquals("00:10:03", activity.prevTimerText.getText().toString());
        assertEquals("00:45:00", activity.nextTimerText.getText().toString());
        NotificationManager manager = (NotificationManager) service.get().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(service.get().notificationId);
        // The foreground notification's text matches the screen's timer.
        assertEquals(activity.timerText.getText().toString(), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // One broadcast a tick, carrying its ms, for this app alone.
        int sent = shadowOf(app).getBroadcastIntents().size();
        // Called directly so exactly one new broadcast can be counted.
        service.get().broadcastTime("00:10:07", 607_000);
        List<Intent> all = shadowOf(app).getBroadcastIntents();
        assertEquals(sent + 1, all.size());
        assertEquals(607_000, all.get(sent).getLongExtra("ms", -1));
        assertEquals(app.getPackageName(), all.get(sent).getPackage());
    }

    @Test
    public void belowApi26TheServiceTicksWithoutItsNotification() {
        start(600_000, R.id.play_button);
        // The first service is destroyed before a second is built so two Timer threads never run
        // together.
        service.destroy();
        // SDK_INT 25 sends create down the pre-26 path; the finally block resets it so later tests
        // are not affected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            service = Robolectric.buildService(TimerService.class).create();
            tick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // The tick still updates the screen, near the full 600 s since no press time was moved
        // back.
        assertAbout(600, activity.timerText.getText());
    }

    @Test
    public void backCountsDownAndStopsAtZero() {
        // Back counts down from the full time: 8 s minus 3 s elapsed gives about 5.
        start(8_000, R.id.play_back_button);
        pressedAgo(3);
        tick();
        assertAbout(5, activity.timerText.getText());

        // 10 s elapsed would go below zero; the display stops at 00:00:00.
        pressedAgo(10);
        tick();
        assertEquals("00:00:00", activity.timerText.getText().toString());
    }

    @Test
    public void playAcrossMidnightKeepsCounting() {
        start(600_000, R.id.play_button);
        // Expected 600 + 82,800 = 83,400 s, which holds only if the tick adds a day when the press
        // time reads later.
        pressedAgo(23 * 3600); // the press's clock time reads later than now (unless now is after 23:00)
        tick();
        assertAbout(23 * 3600 + 600, activity.timerText.getText());
    }

    @Test
    public void pauseKeepsTheTimeReachedAndStopResetsToFullTime() {
        // The stored pickers, 0:45:0, match long_hours 2,700,000 ms, the value the stop button
        // resets to.
        Screens.prefs().edit().putInt("numberpickerhour", 0).putInt("numberpickerminute", 45)
                .putInt("numberpickersecond", 0).commit();
        start(2_700_000, R.id.play_button);
        pressedAgo(5);
        tick();
        String reached = activity.timerText.getText().toString();

        // The first press pauses: the service is stopped, the reached time stays, is saved as ms
        // and timerMs, and the pause icon becomes stop.
        activity.findViewById(R.id.pause_button).performClick();
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(reached, activity.timerText.getText().toString());
        assertEquals(seconds(reached) * 1000, Screens.prefs().getLong("ms", -1));
        assertEquals(Screens.prefs().getLong("ms", -1), (long) activity.timerMs);
        assertEquals(R.drawable.ic_stop_v24, Screens.icon(activity.pauseButton));

        // The second press, now stop, resets the display and ms to the full 45 minutes and
        // restores all three button icons.
        activity.findViewById(R.id.pause_button).performClick();
        assertEquals("00:45:00", activity.timerText.getText().toString());
        assertEquals(2_700_000L, Screens.prefs().getLong("ms", -1));
        assertEquals(R.drawable.ic_pause_v24, Screens.icon(activity.pauseButton));
        assertEquals(R.drawable.ic_play_v24, Screens.icon(activity.playButton));
        assertEquals(R.drawable.ic_play_back_v24, Screens.icon(activity.playBackButton));
    }

    @Test
    public void cuesAtAnIntervalFollowColourAndSettings() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        Screens.registerWhistle();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        start(600_000, R.id.play_button); // the tick shows 00:10:00, or 00:10:01 if a second turns
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        // Grey interval with sound on: no whistle; vibrate flag Y but vibrate off: no buzz.
        Screens.prefs().edit().putBoolean("enablesound", true).putInt("vibrate", 0)
                .putStringSet("Intervals", new HashSet<>(Arrays.asList(hms(600) + "GYY", hms(601) + "GYY"))).commit();
        // Both 600 and 601 s are listed so the entry matches whichever second the tick reads; a
        // grey entry creates no player and no buzz.
        tick();
        assertTrue(players.isEmpty());
        assertFalse(shadowOf(vibrator).isVibrating());

        // The same time as a white interval with vibrate on: whistle and buzz.
        Screens.prefs().edit().putInt("vibrate", 1)
                .putStringSet("Intervals", new HashSet<>(Arrays.asList(hms(600) + "WYY", hms(601) + "WYY"))).commit();
        tick();
        // players.get(0) is this tick's whistle, since the grey tick created none.
        assertEquals(R.raw.scheids_fluit, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertTrue(shadowOf(vibrator).isVibrating());
        // The buzz lasts 200 ms, well inside the one second the looper is later advanced.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        // Once the whistle has played its MediaPlayer is released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
