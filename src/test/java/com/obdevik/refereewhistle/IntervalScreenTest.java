/*
 * Robolectric tests of intervalActivity, the screen where interval entries are added, edited,
 * cleared and saved. Each entry is a string of an HH:MM:SS time, a type letter (W, Y or G) and a
 * sound and a vibrate flag (Y or N), kept as the "Intervals" string set in shared preferences.
 * Helpers drive the screen as a user would (pickers, radio, add button, row icons) and read back
 * either the saved set, sorted, or the times drawn in the rows. The tests cover "every" repeats
 * and their span, "when" entries, duplicate and zero-span input, the per-row and all-rows toggles,
 * and the back buttons.
 */
package com.obdevik.refereewhistle;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intervals screen: adding, clearing, editing rows, the all-buttons and leaving. */
@RunWith(RobolectricTestRunner.class)
public class IntervalScreenTest {

    private static intervalActivity screen() {
        // setup() takes the activity through create, start and resume and makes it visible;
        // Screens.idle then lets posted work finish before the test reads views.
        intervalActivity a = Robolectric.buildActivity(intervalActivity.class).setup().get();
        Screens.idle();
        return a;
    }

    /** As the user does: turn the three pickers, pick "every" or "when", press add. */
    private static void add(intervalActivity a, int radio, int h, int m, int s) {
        ((NumberPicker) a.findViewById(R.id.nrhour)).setValue(h);
        ((NumberPicker) a.findViewById(R.id.nrminute)).setValue(m);
        ((NumberPicker) a.findViewById(R.id.nrsecond)).setValue(s);
        // Mirrors a user's order: pickers first, then the radio, then the add button.
        a.findViewById(radio).performClick();
        Screens.click(a, "click_addinterval");
    }

    private static void store(String... entries) {
        // Seeds the saved set before screen() builds the activity; commit writes synchronously, so
        // the activity reads these entries.
        Screens.prefs().edit().putStringSet("Intervals", new HashSet<>(asList(entries))).commit();
    }

    private static List<String> saved() {
        // A string set has no order, so the copy is sorted; with fixed-width HH:MM:SS prefixes the
        // string sort is also the time sort.
        List<String> list = new ArrayList<>(Screens.prefs().getStringSet("Intervals", Collections.emptySet()));
        Collections.sort(list);
        return list;
    }

    private static ViewGroup row(intervalActivity a, int i) {
        // Each interval is one child of lltemplate; inside a row the tests use child 0 as the
        // state icon, 1 as sound, 2 as the time text, 3 as vibrate and 4 as the minus icon.
        return (ViewGroup) ((LinearLayout) a.findViewById(R.id.lltemplate)).getChildAt(i);
    }

    /** The times the rows of lltemplate show, top to bottom. */
    private static List<String> shown(intervalActivity a) {
        List<String> times = new ArrayList<>();
        for (int i = 0; i < ((LinearLayout) a.findViewById(R.id.lltemplate)).getChildCount(); i++) {
            times.add(((TextView) row(a, i).getChildAt(2)).getText().toString());
        }
        return times;
    }

    /** Taps child `child` of row `i` and returns the saved list once the redraw has run. */
    private static List<String> tap(intervalActivity a, int i, int child) {
        // performClick runs the listener at once; idle lets any redraw posted after the save run
        // before the set is read.
        row(a, i).getChildAt(child).performClick();
        Screens.idle();
        return saved();
    }

    @Test
    public void everyQuarterHourRepeatsOverFourHoursSavedAndDrawn() {
        intervalActivity a = screen();
        add(a, R.id.radioEvery, 0, 15, 0);

        List<String> expected = new ArrayList<>();
        List<String> times = new ArrayList<>();
        // q runs 1 to 16, since 16 × 15 min = 4 h; q / 4 is the hour and q % 4 * 15 the minutes,
        // e.g. q = 5 gives 01:15:00 and q = 16 gives 04:00:00, each expected as a W entry with
        // both flags on.
        for (int q = 1; q <= 16; q++) {
            times.add(String.format("%02d:%02d:00", q / 4, q % 4 * 15));
            expected.add(times.get(q - 1) + "WYY");
        }
        assertEquals(expected, saved());
        // The rows are drawn in time order, matching the sorted saved list.
        assertEquals(times, shown(a));
    }

    @Test
    public void whenAddsOneYellowEntryAndATimeIsNeverAddedTwiceNorAZeroSpan() {
        intervalActivity a = screen();
        // "when" adds one entry of type Y with sound and vibrate on.
        add(a, R.id.radioWhen, 0, 45, 0);
        assertEquals(asList("00:45:00YYY"), saved());

        add(a, R.id.radioEvery, 0, 15, 0);   // 00:45:00 is taken: it stays yellow
        List<String> sixteen = saved();
        // Still 16: the repeat's own 00:45:00 is skipped because the yellow entry already holds
        // that time, and the yellow entry is not replaced.
        assertEquals(16, sixteen.size());
        assertTrue(sixteen.contains("00:45:00YYY"));
        assertFalse(sixteen.contains("00:45:00WYY"));

        add(a, R.id.radioWhen, 0, 15, 0);    // taken by a white entry
        add(a, R.id.radioEvery, 0, 0, 0);    // zero span
        // Neither a time already held (00:15:00 from the repeat) nor a span of zero changes the
        // saved set or the row count.
        assertEquals(sixteen, saved());
        assertEquals(16, shown(a).size());
    }

    @Test
    public void secondsRepeatOverAnHourAndHoursOverADayWrappingAt24() {
        intervalActivity a = screen();
        // A seconds-only span repeats up to one hour: 3600 / 45 = 80 entries, from 00:00:45 up to
        // 01:00:00, which sort first and last.
        add(a, R.id.radioEvery, 0, 0, 45);
        List<String> list = saved();
        assertEquals(80, list.size());
        assertEquals("00:00:45WYY", list.get(0));
        assertEquals("01:00:00WYY", list.get(79));

        // An 8-hour span gives 08:00:00, 16:00:00 and 24:00 wrapped to 00:00:00; none of the three
        // was held yet, so 80 + 3 = 83.
        add(a, R.id.radioEvery, 8, 0, 0);
        list = saved();
        assertEquals(83, list.size());
        assertTrue(list.containsAll(asList("08:00:00WYY", "16:00:00WYY", "00:00:00WYY")));
    }

    @Test
    public void clearAllEmptiesTheListAndTheSavedSet() {
        intervalActivity a = screen();
        add(a, R.id.radioEvery, 0, 15, 0);
        // Clearing empties both the saved set and the in-memory list, and a freshly built screen
        // also shows no rows.
        Screens.click(a, "click_clearmem");

        assertTrue(saved().isEmpty());
        assertTrue(a.intervals.isEmpty());
        assertEquals(0, shown(a).size());
        assertEquals(0, shown(screen()).size());
    }

    @Test
    public void rowIconsCycleStateSoundAndVibrateAndMinusDeletesTheRow() {
        // Each tap returns the list saved after the redraw, so every step starts from the previous
        // one's result; rows are in time order, so row 1 is 00:20:00.
        store("00:10:00WYY", "00:20:00YYY", "00:30:00GNN");
        intervalActivity a = screen();
        // state icon (child 0): W and Y go to G, G goes to W
        assertEquals(asList("00:10:00GYY", "00:20:00YYY", "00:30:00GNN"), tap(a, 0, 0));
        assertEquals(asList("00:10:00GYY", "00:20:00GYY", "00:30:00GNN"), tap(a, 1, 0));
        assertEquals(asList("00:10:00GYY", "00:20:00GYY", "00:30:00WNN"), tap(a, 2, 0));
        // sound icon (child 1): Y to N, N to Y
        assertEquals(asList("00:10:00GNY", "00:20:00GYY", "00:30:00WNN"), tap(a, 0, 1));
        assertEquals(asList("00:10:00GNY", "00:20:00GYY", "00:30:00WYN"), tap(a, 2, 1));
        // vibrate icon (child 3, after the time): Y to N, N to Y
        assertEquals(asList("00:10:00GNN", "00:20:00GYY", "00:30:00WYN"), tap(a, 0, 3));
        assertEquals(asList("00:10:00GNN", "00:20:00GYY", "00:30:00WYY"), tap(a, 2, 3));
        // minus icon (last child)
        assertEquals(asList("00:10:00GNN", "00:30:00WYY"), tap(a, 1, 4));
        assertEquals(asList("00:10:00", "00:30:00"), shown(a));
        assertEquals("G", row(a, 0).getChildAt(0).getTag());
        assertEquals(R.drawable.ic_nok_v24, Screens.icon(row(a, 0).getChildAt(0)));
    }

    @Test
    public void allSoundAndAllVibrateWriteTheStoredStateIntoEveryEntryAndFlipIt() {
        store("00:10:00WYY", "00:20:00GNY");
        intervalActivity a = screen();

        // The stored "clicksoundonoff" starts at its default N: the first click writes N into the
        // sound flag of every entry and stores Y, the second writes Y and stores N, keeping each
        // entry's type. The vibrate button does the same on the last character.
        Screens.click(a, "clicksoundonoff");
        assertEquals(asList("00:10:00WNY", "00:20:00GNY"), saved());
        assertEquals("Y", Screens.prefs().getString("clicksoundonoff", "N"));
        Screens.click(a, "clicksoundonoff");
        assertEquals(asList("00:10:00WYY", "00:20:00GYY"), saved());
        assertEquals("N", Screens.prefs().getString("clicksoundonoff", "N"));

        Screens.click(a, "clickvibrateonoff");
        assertEquals(asList("00:10:00WYN", "00:20:00GYN"), saved());
        assertEquals("Y", Screens.prefs().getString("clickvibrateonoff", "N"));
        Screens.click(a, "clickvibrateonoff");
        assertEquals(asList("00:10:00WYY", "00:20:00GYY"), saved());
        assertEquals("N", Screens.prefs().getString("clickvibrateonoff", "N"));
        // The redraw shows row 0's vibrate flag Y with the vibrate-on icon.
        assertEquals(R.drawable.ic_vibrateon_v24, Screens.icon(row(a, 0).getChildAt(3)));
    }

    @Test
    public void soundAndVibrateIconsShowTheGlobalStateOnTheTappedView() {
        intervalActivity a = screen();
        // Screens.click returns the tapped view; with enablesound and vibrate unset it shows the
        // "on" icons, and after enablesound = true and vibrate = 1 the "off" ones.
        assertEquals(R.drawable.ic_soundon_v24, Screens.icon(Screens.click(a, "clicksound")));
        assertEquals(R.drawable.ic_vibrateon_v24, Screens.icon(Screens.click(a, "clickvibrate2")));

        Screens.prefs().edit().putBoolean("enablesound", true).putInt("vibrate", 1).commit();
        assertEquals(R.drawable.ic_soundoff_v24, Screens.icon(Screens.click(a, "clicksound")));
        assertEquals(R.drawable.ic_vibrateoff_v24, Screens.icon(Screens.click(a, "clickvibrate2")));
    }

    @Test
    public void bothBacksOpenTheMainScreenWhichShowsTheNextIntervals() {
        // Set to 1 so the main screen built below shows no privacy prompt.
        Screens.prefs().edit().putInt("prefprivacypolicy", 1).commit();
        intervalActivity a = screen();
        add(a, R.id.radioEvery, 0, 15, 0);
        Screens.click(a, "clickimgBack");
        intervalActivity b = screen();
        b.onBackPressed();

        // Both the back icon and the system back start refereeActivity and finish this screen; the
        // second screen's intent is kept to build the main screen.
        Intent main = null;
        for (intervalActivity left : Arrays.asList(a, b)) {
            main = shadowOf(left).getNextStartedActivity();
            assertEquals(refereeActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(left.isFinishing());
        }
        // Called before refereeActivity is built, as MainScreenTest does in its setUp.
        Screens.registerWhistle();
        refereeActivity home = Robolectric.buildActivity(refereeActivity.class, main).setup().get();
        Screens.idle();
        // With no timer value saved, the first two "next" slots hold the first two quarter-hour
        // entries.
        assertEquals("00:15:00", ((TextView) home.findViewById(R.id.tv_timernext)).getText().toString());
        assertEquals("00:30:00", ((TextView) home.findViewById(R.id.tv_timernext1)).getText().toString());
    }
}
