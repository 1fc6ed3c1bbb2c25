/*
 * Drives the notes, full-time picker, red and yellow card and about screens under Robolectric and
 * checks what they store in the default shared preferences, what they show and which intents and
 * dialogs they raise. Screens are built through start, mainScreen or fullTime, and clicks and
 * dialog answers go through Screens.click and Screens.answer; each of these idles the paused main
 * looper before the test asserts. The preferences are the state the screens share: a test writes
 * keys such as strNotes or numberpickerhour, builds a screen, then reads the keys back or opens
 * another screen to see the same value. Each getNextStartedActivity call takes one intent off the
 * shadow's queue, so a null result means nothing more was started.
 */
package com.obdevik.refereewhistle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notes, full-time, red/yellow card and about screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * setup() runs create, start and resume; the idle afterwards runs anything the screen posted
     * to the looper so views hold their final state.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().get();
        Screens.idle();
        return a;
    }

    /**
     * prefprivacypolicy is written before the activity is built, so its lifecycle already finds
     * it. The whistle's media info is registered so MediaPlayer.create can succeed on this screen.
     */
    private static refereeActivity mainScreen(Intent intent) {
        Screens.prefs().edit().putInt("prefprivacypolicy", 1).commit();
        Screens.registerWhistle();
        refereeActivity a = Robolectric.buildActivity(refereeActivity.class, intent).setup().get();
        Screens.idle();
        return a;
    }

    /**
     * The id must name a TextView or a subclass such as EditText; an id absent from the layout
     * makes findViewById return null and the call throw.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static notespageActivity notes() {
        return start(notespageActivity.class);
    }

    private static void type(notespageActivity a, String text) {
        ((EditText) a.findViewById(R.id.Notes_large)).setText(text);
    }

    /**
     * Returns null when strNotes has never been written in this test.
     */
    private static String storedNotes() {
        return Screens.prefs().getString("strNotes", null);
    }

    /** The page a dialog's yes opened: an ACTION_VIEW of an https address. */
    private static Intent opened(Activity a) {
        // Consumes the next started activity; if none was started, view is null and the first
        // assertion throws rather than failing cleanly.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https", view.getData().getScheme());
        return view;
    }

    /** The intent a chooser wraps. */
    private static Intent shared(Activity a) {
        // A share goes through a chooser, so the ACTION_SEND intent is unwrapped from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void notesLoadAndSaveTheTypedTextWhichTheRebuiltAndMainScreensShow() {
        // Seeding strNotes before the screen exists checks that the field is loaded from the
        // preferences on creation.
        Screens.prefs().edit().putString("strNotes", "Kick-off 15:00").commit();
        notespageActivity a = notes();
        assertEquals("Kick-off 15:00", text(a, R.id.Notes_large));

        type(a, "Referee: J. Smith");
        Screens.click(a, "clicksave");
        // Save first asks; only the yes answer writes strNotes.
        Screens.answer(BUTTON_POSITIVE);
        assertEquals("Referee: J. Smith", storedNotes());
        // A freshly built notes screen and the main screen's txtNotes both read the same saved
        // key.
        assertEquals("Referee: J. Smith", text(notes(), R.id.Notes_large));
        assertEquals("Referee: J. Smith", text(mainScreen(null), R.id.txtNotes));
    }

    @Test
    public void textSizeCyclesFrom18To38AndBackAndIsKept() {
        notespageActivity a = notes();
        // Each press adds 4 sp and wraps after 38: starting from the default 18, seven presses
        // give 22, 26, 30, 34, 38, 18, 22.
        for (float sp : new float[] {22, 26, 30, 34, 38, 18, 22}) {
            Screens.click(a, "click_textsize");
            // A delta of 0 demands the exact stored float.
            assertEquals(sp, Screens.prefs().getFloat("flttextsize", 0), 0);
            // getTextSize reports pixels, so the expected sp is converted with px.
            assertEquals(px(sp), a.et_notes.getTextSize(), 0.01);
        }
        // A new screen starts at the last stored size, 22 sp, not the default 18.
        assertEquals(px(22), notes().et_notes.getTextSize(), 0.01);
    }

    /**
     * Converts sp to pixels with the application's display metrics, the same scale the EditText
     * uses.
     */
    private static float px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    @Test
    public void saveAndUndoAskOnlyAfterAChangeAndUndoRestoresTheSavedCopy() {
        Screens.prefs().edit().putString("strNotes", "A").commit();
        notespageActivity a = notes();
        // With the text equal to the stored copy, neither save nor undo builds a dialog, so
        // latestDialog stays null.
        Screens.click(a, "clicksave");
        Screens.click(a, "clickundo");
        assertNull(Screens.latestDialog());

        type(a, "B");
        Screens.click(a, "clicksave");
        // No to save leaves "A" stored; the following no to undo leaves the typed "B" on screen.
        Screens.answer(BUTTON_NEGATIVE);
        Screens.click(a, "clickundo");
        Screens.answer(BUTTON_NEGATIVE);
        assertEquals("B", text(a, R.id.Notes_large));
        assertEquals("A", storedNotes());

        // Yes to undo copies the stored "A" back into the field without changing the preference.
        Screens.click(a, "clickundo");
        Screens.answer(BUTTON_POSITIVE);
        assertEquals("A", text(a, R.id.Notes_large));
        assertEquals("A", storedNotes());
    }

    @Test
    public void bothBacksCloseAtOnceWhenUnchangedElseAskYesSavesNoDiscards() {
        Screens.prefs().edit().putString("strNotes", "A").commit();
        notespageActivity same = notes();
        // Both back paths finish at once when the text is unchanged.
        Screens.click(same, "clickimgBack");
        notespageActivity same2 = notes();
        same2.onBackPressed();
        assertTrue(same.isFinishing() && same2.isFinishing());
        assertNull(Screens.latestDialog());

        String kept = "A";
        // Four rounds: button back then system back, each answered no then yes. BUTTON_NEGATIVE is
        // -2 and BUTTON_POSITIVE -1, so the rounds type "typed false-2" (no, "A" stays), "typed
        // false-1" (yes, stored), "typed true-2" (no, "typed false-1" stays) and "typed true-1"
        // (yes, stored).
        for (boolean system : new boolean[] {false, true}) {
            for (int which : new int[] {BUTTON_NEGATIVE, BUTTON_POSITIVE}) {
                notespageActivity a = notes();
                String typed = "typed " + system + which;
                type(a, typed);
                if (system) {
                    a.onBackPressed();
                } else {
                    Screens.click(a, "clickimgBack");
                }
                // The screen stays open while the question waits for an answer.
                assertFalse(a.isFinishing());
                Screens.answer(which);
                assertTrue(a.isFinishing());
                // kept follows only the texts a yes saved.
                kept = which == BUTTON_POSITIVE ? typed : kept;
                assertEquals(kept, storedNotes());
            }
        }
    }

    @Test
    public void typedNotesOutlastLeavingAndReturningToTheScreen() {
        Screens.prefs().edit().putString("strNotes", "A").commit();
        ActivityController<notespageActivity> screen = Robolectric.buildActivity(notespageActivity.class).setup();
        type(screen.get(), "A and more");
        // A full pause, stop, restart, start, resume cycle keeps the typed text on screen without
        // writing it to strNotes.
        screen.pause().stop().restart().start().resume();
        assertEquals("A and more", text(screen.get(), R.id.Notes_large));
        assertEquals("A", storedNotes());
    }

    @Test
    public void notesShareTheTextWithItsFooterAndLinksAskBeforeOpening() {
        notespageActivity a = notes();
        type(a, "Score 2-1");
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menushare));
        // The shared text is the typed notes, two CRLF pairs, then a fixed footer line.
        assertEquals("Score 2-1\r\n\r\nReferee Whistle - Free Edition by Sample Studio",
                shared(a).getStringExtra(Intent.EXTRA_TEXT));

        a.onOptionsItemSelected(new RoboMenuItem(R.id.menupol));
        // The policy menu item only asks; nothing starts until yes, after which the opened path
        // contains "privacy".
        assertNull(shadowOf(a).getNextStartedActivity());
        Screens.answer(BUTTON_POSITIVE);
        assertTrue(opened(a).getData().getPath().contains("privacy"));

        // The small link follows the same ask-then-open rule.
        Screens.click(a, "clickelandsmall");
        assertNull(shadowOf(a).getNextStartedActivity());
        Screens.answer(BUTTON_POSITIVE);
        opened(a);
    }

    /**
     * The "time" extra is an h:m:s string shown in tv_timer_small and written to the pickers by
     * save.
     */
    private static numberpickActiviy fullTime(String time) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), numberpickActiviy.class).putExtra("time", time);
        numberpickActiviy a = Robolectric.buildActivity(numberpickActiviy.class, intent).setup().get();
        Screens.idle();
        return a;
    }

    /**
     * PICKERS and KEYS are parallel: index 0 is hours, 1 minutes, 2 seconds.
     */
    private static final int[] PICKERS = {R.id.nrhour, R.id.nrminute, R.id.nrsecond};
    private static final String[] KEYS = {"numberpickerhour", "numberpickerminute", "numberpickersecond"};

    /** Saved fields, pickers and long_hours all hold h:m:s. */
    private static void assertFullTime(numberpickActiviy a, int... hms) {
        // For 1, 30, 15 this checks each key and picker, then long_hours as (3600 + 1800 + 15) *
        // 1000 = 5,415,000 ms.
        for (int i = 0; i < 3; i++) {
            assertEquals(KEYS[i], hms[i], Screens.prefs().getInt(KEYS[i], -1));
            assertEquals(KEYS[i], hms[i], ((NumberPicker) a.findViewById(PICKERS[i])).getValue());
        }
        assertEquals((hms[0] * 3600L + hms[1] * 60L + hms[2]) * 1000L, Screens.prefs().getLong("long_hours", -1));
    }

    @Test
    public void fullTimePickersLoadTurnAndSaveAndBothBacksOpenTheMainScreenShowingIt() {
        // The stored 2:5:7 differs from the 01:30:15 extra, showing the pickers load from the
        // preferences while the label shows the extra.
        Screens.prefs().edit().putInt("numberpickerhour", 2).putInt("numberpickerminute", 5)
                .putInt("numberpickersecond", 7).commit();
        numberpickActiviy a = fullTime("01:30:15");
        assertEquals("01:30:15", text(a, R.id.tv_timer_small));
        int[] now = {2, 5, 7};
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = a.findViewById(PICKERS[i]);
            assertEquals(now[i], picker.getValue());
            // setValue does not fire the change listener, so the test calls it by hand; each turn
            // saves at once, e.g. after the first turn 5:5:7 gives long_hours 18,307,000.
            now[i] += 3;
            picker.setValue(now[i]);
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, now[i] - 3, now[i]);
            assertFullTime(a, now);
        }

        // Save copies the extra's 01:30:15 into all three pickers, their keys and long_hours.
        Screens.click(a, "click_save_time");
        assertFullTime(a, 1, 30, 15);
        assertEquals(5415000L, Screens.prefs().getLong("long_hours", 0));

        // The button back and the system back must each start the main screen and finish this one.
        Screens.click(a, "clickimgBack");
        numberpickActiviy b = fullTime("01:30:15");
        b.onBackPressed();
        Intent main = null;
        for (Activity left : Arrays.asList(a, b)) {
            main = shadowOf(left).getNextStartedActivity();
            assertEquals(refereeActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(left.isFinishing());
        }
        // The last back's intent, passed to the main screen, makes tv_timer show the same full
        // time.
        assertEquals("01:30:15", text(mainScreen(main), R.id.tv_timer));
    }

    @Test
    public void eachZeroButtonClearsOnlyItsFields() {
        numberpickActiviy a = fullTime("01:02:03");
        String[] buttons = {"click_set_hours_zero", "click_set_minutes_zero", "click_set_seconds_zero", "click_set_time_zero"};
        int[][] left = {{0, 2, 3}, {1, 0, 3}, {1, 2, 0}, {0, 0, 0}};
        for (int i = 0; i < buttons.length; i++) {
            // Saving before each button restores 1:2:3, so every zero button starts from the same
            // state; e.g. the minutes button leaves 1:0:3.
            Screens.click(a, "click_save_time");
            assertFullTime(a, 1, 2, 3);
            Screens.click(a, buttons[i]);
            assertFullTime(a, left[i]);
        }
    }

    private static boolean vibrating() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    /** Lets any running vibration end. */
    private static void quiet() {
        // Advancing the paused looper clock by one second lets a vibration started earlier run
        // out; the assertion then confirms none is still on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(vibrating());
    }

    @Test
    public void cardsWhistleVibrateIfOnGoProAsksAndBackCloses() {
        Screens.registerWhistle();
        List<MediaPlayer> whistles = new ArrayList<>();
        // Records every MediaPlayer created, so each whistle press can be counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> whistles.add(player));
        for (Class<? extends Activity> card : Arrays.asList(redpageActivity.class, yellowpageActivity.class)) {
            // vibrate 0 means whistle without buzz.
            Screens.prefs().edit().putInt("vibrate", 0).commit();
            Activity a = start(card);
            // Clearing after start ignores any player the screen made while opening.
            whistles.clear();
            quiet();
            Screens.click(a, "click1");
            assertEquals(card.getSimpleName(), 1, whistles.size());
            assertTrue(whistles.get(0).isPlaying());
            assertFalse(vibrating());

            // With the vibrate key removed the press does buzz, so an absent key counts as on.
            Screens.prefs().edit().remove("vibrate").commit();
            Screens.click(a, "click1");
            assertEquals(2, whistles.size());
            assertTrue(whistles.get(1).isPlaying());
            assertTrue(vibrating());

            // The upgrade image asks first: no closes the dialog and starts nothing, yes opens the
            // store page and leaves the screen open.
            Screens.click(a, "clickimgGopro");
            AlertDialog ask = Screens.latestDialog();
            Screens.answer(BUTTON_NEGATIVE);
            assertFalse(ask.isShowing());
            assertNull(shadowOf(a).getNextStartedActivity());
            Screens.click(a, "clickimgGopro");
            Screens.answer(BUTTON_POSITIVE);
            assertEquals("play.google.com", opened(a).getData().getHost());
            assertFalse(a.isFinishing());

            Screens.click(a, "clickimgBack");
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void aboutSharesTheStoreLinkBackClosesAndTheDeveloperLinkAsksThenOpensAndCloses() {
        aboutpageActivity a = start(aboutpageActivity.class);
        // The shared text is the store link ending in this app's package name.
        Screens.click(a, "clickShare");
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(),
                shared(a).getStringExtra(Intent.EXTRA_TEXT));

        // Unlike the upgrade image on the card screens, yes here both opens the developer page and
        // finishes the screen.
        Screens.click(a, "clickelandsmall");
        AlertDialog ask = Screens.latestDialog();
        Screens.answer(BUTTON_NEGATIVE);
        assertFalse(ask.isShowing() || a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        Screens.click(a, "clickelandsmall");
        Screens.answer(BUTTON_POSITIVE);
        assertEquals("play.google.com", opened(a).getData().getHost());
        assertTrue(a.isFinishing());

        // A fresh screen is needed because a is already finishing.
        aboutpageActivity b = start(aboutpageActivity.class);
        Screens.click(b, "clickimgBack");
        assertTrue(b.isFinishing());
    }
}
