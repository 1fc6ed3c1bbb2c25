/*
 * Robolectric tests of refereeActivity, the main screen, driven as a user would: by button label,
 * view id or menu item, with results read back from views and from the app's shared preferences.
 * Each test seeds preferences first, then start() builds a fresh activity and idles the looper.
 * setUp registers the whistle and stores privacy consent as given, so no prompt interrupts; the
 * prompt tests remove it again. The tests cover ads and consent, the privacy prompt, scores, team
 * names and notes, the colour cycle, sound and vibrate, the interval slots, the whistle and the
 * screens opened from buttons and menu.
 */
package com.obdevik.refereewhistle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ads.BannerView;
import consent.ConsentGraph;
import consent.ConsentState;
import consent.LazyProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen (refereeActivity): one test per job, then the rules those jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Suffixes of the three slot rows on each side, so the ids run tv_timernext, tv_timernext1,
     * tv_timernext2, and the same for prev and for the slot icons.
     */
    private static final String[] ROWS = {"", "1", "2"};

    private ActivityController<refereeActivity> controller;
    private refereeActivity a;

    @Before
    public void setUp() {
        Screens.registerWhistle();
        // 1 marks privacy consent as given, so start() shows no prompt.
        prefs().edit().putInt("prefprivacypolicy", 1).commit();
    }

    @Test
    public void startShowsBannerInOneSlotLoadsInterstitialAndRequestsConsent() {
        // Reaches the shared ConsentState through the app's consent graph and clears
        // updateRequested, so the last assert proves this start asked for a consent update.
        ConsentState consent = (ConsentState) ((LazyProvider) ConsentGraph.of(RuntimeEnvironment.getApplication()).consentStateProvider).get();
        consent.updateRequested = false;
        start();
        ViewGroup top = a.findViewById(R.id.adContainerView), bottom = a.findViewById(R.id.adContainerView2);
        // The banner may land in either container; the test picks the one holding it and expects
        // the other to stay empty and GONE.
        ViewGroup withAd = top.getChildCount() > 0 ? top : bottom, other = withAd == top ? bottom : top;
        assertTrue(withAd.getChildAt(0) instanceof BannerView);
        assertEquals(View.VISIBLE, withAd.getVisibility());
        assertEquals(0, other.getChildCount());
        assertEquals(View.GONE, other.getVisibility());
        assertNotNull(a.interstitialAd);
        assertTrue(consent.updateRequested);
    }

    @Test
    public void firstStartAsksForPrivacyConsentOnce() {
        prefs().edit().remove("prefprivacypolicy").commit();
        // Without prefprivacypolicy the prompt shows; yes stores 1 and keeps the screen open.
        start();
        AlertDialog prompt = Screens.latestDialog();
        assertTrue(prompt.isShowing());
        Screens.answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(prompt.isShowing());
        assertEquals(1, prefs().getInt("prefprivacypolicy", 0));
        assertFalse(a.isFinishing());
        start();
        // The second start opens no new dialog, so latestDialog still returns the first prompt.
        assertSame(prompt, Screens.latestDialog());
    }

    @Test
    public void privacyPromptNeutralOpensPolicyAndNoQuits() {
        prefs().edit().remove("prefprivacypolicy").commit();
        start();
        // Neutral opens the policy with ACTION_VIEW and keeps the screen; as the next start asks
        // again, it stores no answer. No then stores 0 and finishes the activity.
        Screens.answer(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(a.isFinishing());
        start();
        Screens.answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, prefs().getInt("prefprivacypolicy", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void plusAndMinusSaveAndShowPaddedScores() {
        start();
        // Index 0 picks the first "+" button, team A's; index 1 is team B's. Scores can go
        // negative: 2 − 3 gives −1, shown "-001".
        press("+", 0);
        press("+", 0);
        assertScores(2, "002", 0, "000");
        for (int i = 0; i < 3; i++) press("-", 0);
        press("-", 1);
        assertScores(-1, "-001", -1, "-001");
        press("+", 1);
        press("+", 1);
        assertScores(-1, "-001", 1, "001");
    }

    @Test
    public void scoresArePaddedToThreeCharactersKeepingTheSign() {
        // Padding fills to three digits after any minus sign, e.g. 7 becomes "007", −3 becomes
        // "-003" and 123 stays "123".
        int[] in = {0, 7, 9, 10, 42, 99, 100, 123, -3, -9, -10, -42, -99, -100};
        String[] out = {"000", "007", "009", "010", "042", "099", "100", "123", "-003", "-009", "-010", "-042", "-099", ""};
        for (int i = 0; i < in.length; i++) assertEquals(out[i], refereeActivity.formatScore(in[i]));
    }

    @Test
    public void tappingScoreEditsIt() {
        start();
        // The dialog's field starts with the saved score "0"; OK with 12 saves intA = 12, shows
        // "012" and closes the dialog.
        click(R.id.scoreA);
        AlertDialog dialog = Screens.latestDialog();
        EditText edit = dialog.findViewById(R.id.editblock);
        assertEquals("0", edit.getText().toString());
        edit.setText("12");
        dialog.findViewById(R.id.blockokbutton).performClick();
        assertScores(12, "012", 0, "000");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void scoreEditIgnoresBadEntriesAndBackCloses() {
        prefs().edit().putInt("intB", -3).commit();
        start();
        click(R.id.scoreB);
        AlertDialog dialog = Screens.latestDialog();
        EditText edit = dialog.findViewById(R.id.editblock);
        assertEquals("Edit score: Team B", text(dialog.findViewById(R.id.blockpopuptitle)));
        // The field starts with team B's saved score, −3, and the title names the team.
        assertEquals("-3", edit.getText().toString());
        // Both an empty and a non-numeric entry fail Integer.parseInt, so ScoreOkListener returns
        // early: the dialog stays open and no score changes.
        for (String bad : new String[] {"", "abc"}) {
            edit.setText(bad);
            dialog.findViewById(R.id.blockokbutton).performClick();
            assertTrue(dialog.isShowing());
        }
        assertScores(0, "000", -3, "-003");
        // Back only dismisses the dialog.
        dialog.findViewById(R.id.blockbackbutton).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void swapAndResetAfterYes() {
        prefs().edit().putString("strTeamA", "Lions").putString("strTeamB", "Tigers")
                .putInt("intA", 3).putInt("intB", 1).commit();
        start();
        // Each action asks first; yes on Swap exchanges the names in views and preferences and the
        // scores, 3 and 1 becoming 1 and 3, then yes on Reset sets both scores to 0.
        press("Swap", 0);
        Screens.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Tigers|Lions", text(R.id.txtTeamA) + "|" + text(R.id.txtTeamB));
        assertEquals("Tigers|Lions", prefs().getString("strTeamA", "") + "|" + prefs().getString("strTeamB", ""));
        assertScores(1, "001", 3, "003");
        press("Reset", 0);
        Screens.answer(AlertDialog.BUTTON_POSITIVE);
        assertScores(0, "000", 0, "000");
    }

    @Test
    public void noInConfirmDialogsOnlyDismisses() {
        prefs().edit().putInt("intA", 3).putInt("intB", 1).commit();
        start();
        // Swap, Reset and the privacy menu item each open a confirm dialog; no closes it, leaves
        // scores and names alone and starts no screen.
        for (Runnable ask : new Runnable[] {() -> press("Swap", 0), () -> press("Reset", 0),
                () -> a.onOptionsItemSelected(new RoboMenuItem(R.id.menupol))}) {
            ask.run();
            Screens.answer(AlertDialog.BUTTON_NEGATIVE);
            assertFalse(Screens.latestDialog().isShowing());
        }
        assertScores(3, "003", 1, "001");
        assertEquals("Team A", text(R.id.txtTeamA));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void teamNamesSurviveRestartAndNotesLineShowsNotes() {
        start();
        assertEquals("Tap to add notes here", text(R.id.txtNotes));
        ((EditText) a.findViewById(R.id.txtTeamA)).setText("Lions");
        // The typed name must be saved by the time the activity is destroyed, as the next start
        // shows it; the notes are written to preferences between the two starts.
        controller.pause().stop().destroy();
        prefs().edit().putString("strNotes", "Kick-off 15:00").commit();
        start();
        assertEquals("Lions", text(R.id.txtTeamA));
        assertEquals("Team B", text(R.id.txtTeamB));
        assertEquals("Kick-off 15:00", text(R.id.txtNotes));
    }

    @Test
    public void colourButtonCyclesThemeOverBarsAndActionBar() {
        start();
        // From a fresh start, nine presses give these colours in this order; each is saved as
        // strColor and painted on the three bars, the notes strip and the action bar.
        String[] cycle = {"#ffffff", "#0000ff", "#00ff00", "#ffff00", "#ff00ff", "#a9a9a9", "#00ffff", "#ff0000", "#008577"};
        for (String colour : cycle) {
            press("Colour", 0);
            assertEquals(colour, prefs().getString("strColor", null));
            int want = Color.parseColor(colour);
            for (int id : new int[] {R.id.vw1, R.id.vw2, R.id.vw3, R.id.llnote}) {
                assertEquals(colour, want, ((ColorDrawable) a.findViewById(id).getBackground()).getColor());
            }
            // Reads the action bar's container background through its private fields
            // mContainerView and mBackground.
            Object bar = ReflectionHelpers.getField(a.getActionBar(), "mContainerView");
            assertEquals(colour, want, ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
        }
    }

    @Test
    public void soundAndVibrateTogglesFlipOptionAndIcons() {
        // One interval after the timer and the state "pause", so the next-slot icons start grey;
        // the sound image flips enablesound, and the slot's sound icon is bright only while sound
        // is on.
        prefs().edit().putStringSet("Intervals", Set.of("00:45:00WYY")).putString("playorback", "pause").commit();
        start();
        int sound = R.id.imgsound, vibrate = R.id.imgvibrate2, slotSound = R.id.imgtimersoundnext, slotVibrate = R.id.imgtimervibratenext;
        assertEquals(R.drawable.ic_soundon_grey_v24, icon(slotSound));
        click(sound);
        assertTrue(prefs().getBoolean("enablesound", false));
        assertEquals(R.drawable.ic_soundon_v24, icon(sound));
        assertEquals(R.drawable.ic_soundon_v24, icon(slotSound));
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menusound));
        assertFalse(prefs().getBoolean("enablesound", true));
        assertEquals(R.drawable.ic_soundoff_v24, icon(sound));
        assertEquals(R.drawable.ic_soundon_grey_v24, icon(slotSound));

        // Vibrate follows the same pattern with an int: 1 on, 0 off.
        click(vibrate);
        assertEquals(1, prefs().getInt("vibrate", 0));
        assertEquals(R.drawable.ic_vibrateon_v24, icon(vibrate));
        assertEquals(R.drawable.ic_vibrateon_v24, icon(slotVibrate));
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menuvibrate));
        assertEquals(0, prefs().getInt("vibrate", 1));
        assertEquals(R.drawable.ic_vibrateoff_v24, icon(vibrate));
        assertEquals(R.drawable.ic_vibrateon_grey_v24, icon(slotVibrate));
    }

    @Test
    public void slotsListIntervalsAroundTimerAndFollowTimerState() {
        // Timer 00:30:00; three intervals before (sound on, vibrate off), three after (the reverse).
        prefs().edit().putLong("long_hours", 30 * 60_000L).putBoolean("enablesound", true).putInt("vibrate", 1)
                .putStringSet("Intervals", Set.of("00:05:00WYN", "00:10:00WYN", "00:15:00WYN", "00:45:00WNY", "00:50:00WNY", "00:55:00WNY")).commit();
        start();
        // Prev slots list the intervals before the timer, nearest first; next slots list those
        // after it, nearest first.
        String[] shown = {"00:15:00", "00:10:00", "00:05:00", "00:45:00", "00:50:00", "00:55:00"};
        for (int i = 0; i < 6; i++) assertEquals(shown[i], text(id("tv_timer" + (i < 3 ? "prev" : "next") + ROWS[i % 3])));
        assertSlots(false, true, false, true); // no timer state yet: all grey, still tappable
        click(R.id.play_button);
        // Under play only the next slots are bright and tappable; under pause both sides are;
        // under back only the prev slots are.
        assertSlots(false, false, true, true);
        click(R.id.pause_button);
        assertSlots(true, true, true, true);
        click(R.id.play_back_button);
        assertSlots(true, true, false, false);
    }

    @Test
    public void tappingSlotIconFlipsIntervalFlagAndSaves() {
        prefs().edit().putStringSet("Intervals", Set.of("00:45:00WYY")).commit();
        start();
        // A tap on the next slot's sound icon flips that entry's sound flag from Y to N in the
        // saved set and redraws the icon as grey sound-off.
        click(R.id.imgtimersoundnext);
        assertEquals(Set.of("00:45:00WNY"), prefs().getStringSet("Intervals", null));
        assertEquals(R.drawable.ic_soundoff_grey_v24, icon(R.id.imgtimersoundnext));
        click(R.id.imgtimervibratenext);
        assertEquals(Set.of("00:45:00WNN"), prefs().getStringSet("Intervals", null));
    }

    @Test
    public void slotTapsFollowSortedListSkipTypeGAndEmptySlots() {
        prefs().edit().putLong("long_hours", 30 * 60_000L)
                .putStringSet("Intervals", Set.of("00:10:00WYN", "00:20:00GYY", "00:45:00WNY", "01:00:00W0Y")).commit();
        start();
        assertEquals("", text(R.id.tv_timerprev1)); // the "G" entry takes no slot
        click(R.id.imgtimersoundnext);   // N -> Y
        click(R.id.imgtimersoundnext1);  // 0 -> Y, still 01:00:00 after the re-sort
        click(R.id.imgtimervibrateprev); // N -> Y
        click(R.id.imgtimersoundnext2);  // empty slot
        click(R.id.imgtimervibrateprev1); // empty slot
        // Only the three entries in filled slots change; taps on empty slots change nothing, and
        // the G entry keeps its flags.
        assertEquals(Set.of("00:10:00WYY", "00:20:00GYY", "00:45:00WYY", "01:00:00WYY"), prefs().getStringSet("Intervals", null));
    }

    @Test
    public void whistlePlaysSoundAndVibratesOnlyWhenEnabled() {
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of the next MediaPlayer created, the one the whistle press makes.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        start();
        press("Whistle", 0);
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        assertFalse(shadowOf(vibrator).isVibrating());
        // Advances the main looper by a second so the shadow player completes and its completion
        // listener runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState()); // released once played
        // vibrate = 1 makes the next whistle also vibrate, for 100 ms.
        prefs().edit().putInt("vibrate", 1).commit();
        press("Whistle", 0);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void buttonsAndMenuOpenTheirScreens() {
        start();
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menushare));
        // The share item wraps an ACTION_SEND text intent in a chooser.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.obdevik.refereewhistle"));
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menupol));
        Screens.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        click(R.id.txtNotes);
        assertOpened(notespageActivity.class);
        String[] labels = {"Red", "Yellow", "About"};
        Class<?>[] screens = {redpageActivity.class, yellowpageActivity.class, aboutpageActivity.class};
        // Red, Yellow and About open their screens without finishing this one.
        for (int i = 0; i < labels.length; i++) {
            press(labels[i], 0);
            assertOpened(screens[i]);
        }
        assertFalse(a.isFinishing());
        press("Intervals", 0); // these two finish, so the screen is rebuilt on return
        assertOpened(intervalActivity.class);
        assertTrue(a.isFinishing());
        start();
        click(R.id.tv_timer);
        // tv_timer opens the number picker with the shown time as the "time" extra; with nothing
        // saved that is 00:00:00.
        assertEquals("00:00:00", assertOpened(numberpickActiviy.class).getCharSequenceExtra("time").toString());
        assertTrue(a.isFinishing());
    }

    private static SharedPreferences prefs() {
        return Screens.prefs();
    }

    private void start() {
        // Each call builds a new activity and rebinds controller and a; tests that start twice
        // read only the newest one.
        controller = Robolectric.buildActivity(refereeActivity.class).setup();
        a = controller.get();
        Screens.idle();
    }

    /** Clicks the nth button of the screen showing this text. */
    private void press(String label, int nth) {
        // The search is depth-first in child order from the decor view, so nth counts matching
        // buttons in layout order; a missing label throws IndexOutOfBoundsException.
        List<Button> found = new ArrayList<>();
        collect(a.getWindow().getDecorView(), label, found);
        found.get(nth).performClick();
    }

    private static void collect(View view, String label, List<Button> found) {
        // contentEquals compares the button's CharSequence text without converting it to a String.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) found.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), label, found);
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String text(int id) {
        return text(a.findViewById(id));
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private int icon(int id) {
        return Screens.icon(a.findViewById(id));
    }

    private void assertScores(int intA, String shownA, int intB, String shownB) {
        // All four values are joined into one string so a failure shows every value at once.
        assertEquals(intA + "|" + shownA + "|" + intB + "|" + shownB, prefs().getInt("intA", 0) + "|"
                + text(R.id.scoreA) + "|" + prefs().getInt("intB", 0) + "|" + text(R.id.scoreB));
    }

    /** Prev slots hold sound-on/vibrate-off entries, next slots the reverse (both options on). */
    private void assertSlots(boolean prevBright, boolean prevTappable, boolean nextBright, boolean nextTappable) {
        assertSlots("prev", "soundon", "vibrateoff", prevBright, prevTappable);
        assertSlots("next", "soundoff", "vibrateon", nextBright, nextTappable);
    }

    private void assertSlots(String side, String soundIcon, String vibrateIcon, boolean bright, boolean tappable) {
        for (String row : ROWS) {
            for (String[] kind : new String[][] {{"sound", soundIcon}, {"vibrate", vibrateIcon}}) {
                String view = "imgtimer" + kind[0] + side + row;
                // Builds each icon's id name, e.g. imgtimersoundprev1, and expects resource names
                // such as ic_soundon_v24 when bright or ic_soundon_grey_v24 when grey.
                assertEquals(view, "ic_" + kind[1] + (bright ? "" : "_grey") + "_v24", a.getResources().getResourceEntryName(icon(id(view))));
                assertEquals(view, tappable, a.findViewById(id(view)).isClickable());
            }
        }
    }

    private int id(String name) {
        // Slot ids are looked up by name because the tests build them as strings; an unknown name
        // gives 0.
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    private Intent assertOpened(Class<?> screen) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // screen opened.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
