/*
 * Does one of three jobs on the interval screen's list, chosen by action: clear it, add entries
 * from the hour, minute and second pickers, or sort, save and redraw it. Each entry in the
 * intervals list is eight time characters followed by a state letter (W, Y or G), a sound letter
 * and a vibration letter. The redraw turns each entry into a row of icons and time text, and every
 * view in the row carries the entry's list index as its id. The row icons get
 * IntervalItemClickListener instances holding this refresher; these rewrite the entry and trigger
 * a new redraw.
 */
package app.referee.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.ClickAction;

import com.obdevik.refereewhistle.R;
import com.obdevik.refereewhistle.intervalActivity;

import java.util.Collections;
import java.util.HashSet;

/**
 * action selects the job: 0 wipes all intervals, 1 adds intervals from the pickers, any other
 * value re-sorts, saves and redraws the list.
 */
public final class IntervalListRefresher implements Runnable {
    public final int action;
    public final intervalActivity activity;

    public IntervalListRefresher(intervalActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int repeats;
        switch (action) {
            case 0:
                activity.intervals.clear();
                // Putting null for a key on a SharedPreferences editor removes that key, so the
                // saved list is deleted too; the layout is not redrawn here.
                activity.preferencesEditor.putStringSet("Intervals", null).commit();
                return;
            case 1:
                // The every option adds a run of white entries spaced by the picked interval; a
                // zero interval adds none.
                if (activity.everyRadio.isChecked()) {
                    int hours = activity.nrhour.getValue();
                    int minutes = activity.nrminute.getValue();
                    int seconds = activity.nrsecond.getValue();
                    // Example: 0 h, 15 min, 0 s gives 900 seconds.
                    int intervalSeconds = (minutes * 60) + (hours * 3600) + seconds;
                    if (intervalSeconds != 0) {
                        // repeat the interval across one hour, four hours or a full day
                        if (hours == 0) {
                            // Example: 900 s with 0 hours and nonzero minutes gives 14400 / 900 =
                            // 16 entries, from 00:15:00 to 04:00:00; 30 s alone gives 3600 / 30 =
                            // 120. Integer division drops any remainder, so 7 minutes gives 14400
                            // / 420 = 34 entries, the last at hour 3, minute 58.
                            repeats = minutes == 0 ? 3600 / intervalSeconds : 14400 / intervalSeconds;
                        } else {
                            // With hours set, the span is a day: 1 h 30 min gives 86400 / 5400 =
                            // 16 entries, and the 16th, at 86400 s, wraps through % 24 to hour 0.
                            repeats = 86400 / intervalSeconds;
                        }
                        int entrySeconds = intervalSeconds;
                        int count = 1;
                        // The do-while always adds at least one entry, even when repeats is 0 because
                        // the interval is longer than the span.
                        do {
                            // Each pass splits the running total into an hour wrapped to 0-23, a
                            // minute and a second for addInterval. Pass k adds k times the
                            // interval, and the loop adds max(repeats, 1) entries in all.
                            long multiple = entrySeconds;
                            activity.addInterval((int) ((multiple / 3600) % 24), (int) ((multiple / 60) % 60), (int) (multiple % 60), "WHITE");
                            entrySeconds += intervalSeconds;
                            count++;
                        } while (count <= repeats);
                    }
                }
                // The when option adds one yellow entry at exactly the picked time; it is checked
                // on its own, and no zero check applies here.
                if (activity.whenRadio.isChecked()) {
                    activity.addInterval(activity.nrhour.getValue(), activity.nrminute.getValue(), activity.nrsecond.getValue(), "YELLOW");
                }
                activity.refreshIntervals();
                return;
            default:
                // Sorting before saving and drawing puts rows in time order and makes each row's
                // index equal the list position that the item listeners remove by.
                Collections.sort(activity.intervals);
                activity.preferencesEditor.putStringSet("Intervals", new HashSet(activity.intervals)).commit();
                int size = activity.intervals.size();
                // Old rows are cleared first so redraws never stack, and an empty list leaves the
                // layout empty.
                activity.templateLayout.removeAllViews();
                if (activity.intervals.size() != 0) {
                    int index = 0;
                    do {
                        TextView timeText = new TextView(activity);
                        ImageView stateIcon = new ImageView(activity);
                        ImageView soundIcon = new ImageView(activity);
                        ImageView vibrateIcon = new ImageView(activity);
                        ImageView removeIcon = new ImageView(activity);
                        // entry layout: time (0-8), state (8), sound flag (9), vibration flag (10)
                        String entry = (String) activity.intervals.get(index);
                        // Every entry must be at least 11 characters long, or substring throws;
                        // anything after the 11th character is ignored.
                        String state = entry.substring(8, 9);
                        String time = entry.substring(0, 8);
                        String sound = entry.substring(9, 10);
                        String vibrate = entry.substring(10, 11);
                        timeText.setText(time);
                        // Drawables are looked up by name in the app package on every row;
                        // getIdentifier returns 0 for a name that is not found.
                        stateIcon.setImageResource(activity.getResources().getIdentifier("ic_ok_green_v24", "drawable", "com.obdevik.refereewhistle"));
                        removeIcon.setImageResource(activity.getResources().getIdentifier("ic_minus_v24", "drawable", "com.obdevik.refereewhistle"));
                        // Sound and vibration icons use grey variants when the state is G, and
                        // show a minus with tag 0 for any letter other than Y or N.
                        // IntervalItemClickListener reads that tag to choose the next letter.
                        if (sound.equals("Y")) {
                            if (state.equals("G")) {
                                soundIcon.setImageResource(activity.getResources().getIdentifier("ic_soundon_grey_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                soundIcon.setImageResource(activity.getResources().getIdentifier("ic_soundon_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            soundIcon.setTag("Y");
                        } else if (sound.equals("N")) {
                            if (state.equals("G")) {
                                soundIcon.setImageResource(activity.getResources().getIdentifier("ic_soundoff_grey_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                soundIcon.setImageResource(activity.getResources().getIdentifier("ic_soundoff_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            soundIcon.setTag("N");
                        } else {
                            if (state.equals("G")) {
                                soundIcon.setImageResource(activity.getResources().getIdentifier("ic_minus_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                soundIcon.setImageResource(activity.getResources().getIdentifier("ic_minus_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            soundIcon.setTag("0");
                        }
                        if (vibrate.equals("Y")) {
                            if (state.equals("G")) {
                                vibrateIcon.setImageResource(activity.getResources().getIdentifier("ic_vibrateon_grey_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                vibrateIcon.setImageResource(activity.getResources().getIdentifier("ic_vibrateon_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            vibrateIcon.setTag("Y");
                        } else if (vibrate.equals("N")) {
                            if (state.equals("G")) {
                                vibrateIcon.setImageResource(activity.getResources().getIdentifier("ic_vibrateoff_grey_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                vibrateIcon.setImageResource(activity.getResources().getIdentifier("ic_vibrateoff_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            vibrateIcon.setTag("N");
                        } else {
                            if (state.equals("G")) {
                                vibrateIcon.setImageResource(activity.getResources().getIdentifier("ic_minus_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                vibrateIcon.setImageResource(activity.getResources().getIdentifier("ic_minus_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            vibrateIcon.setTag("0");
                        }
                        // The text appearance is applied before the colour because an appearance
                        // style can set its own text colour, which would otherwise override the
                        // colour chosen below.
                        timeText.setTextAppearance(activity, android.R.style.TextAppearance_Large);
                        if (state.equals("Y")) {
                            timeText.setTextColor(Color.YELLOW);
                            stateIcon.setImageResource(activity.getResources().getIdentifier("ic_ok_green_v24", "drawable", "com.obdevik.refereewhistle"));
                            stateIcon.setTag("Y");
                        }
                        if (state.equals("W")) {
                            timeText.setTextColor(Color.WHITE);
                            stateIcon.setImageResource(activity.getResources().getIdentifier("ic_ok_green_v24", "drawable", "com.obdevik.refereewhistle"));
                            stateIcon.setTag("W");
                        }
                        if (state.equals("G")) {
                            timeText.setTextColor(Color.DKGRAY);
                            stateIcon.setImageResource(activity.getResources().getIdentifier("ic_nok_v24", "drawable", "com.obdevik.refereewhistle"));
                            stateIcon.setTag("G");
                        }
                        LinearLayout linearLayout = new LinearLayout(activity);
                        // The row and all of its views share id = index, which
                        // IntervalItemClickListener uses as the list index to remove.
                        linearLayout.setId(index);
                        removeIcon.setId(index);
                        stateIcon.setId(index);
                        timeText.setId(index);
                        soundIcon.setId(index);
                        vibrateIcon.setId(index);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        // The row is added to the layout, and each icon to the row, before the
                        // sizing lines below. addView gives a child default layout params, and
                        // before that getLayoutParams() returns null.
                        activity.templateLayout.addView(linearLayout);
                        // Order on screen: state, sound, time, vibration, remove.
                        linearLayout.addView(stateIcon);
                        linearLayout.addView(soundIcon);
                        linearLayout.addView(timeText);
                        linearLayout.addView(vibrateIcon);
                        linearLayout.addView(removeIcon);
                        linearLayout.getLayoutParams().height = (int) activity.getResources().getDimension(R.dimen.imageview_height);
                        stateIcon.getLayoutParams().height = (int) activity.getResources().getDimension(R.dimen.imageview_height);
                        stateIcon.getLayoutParams().width = (int) activity.getResources().getDimension(R.dimen.imageview_width);
                        soundIcon.getLayoutParams().height = (int) activity.getResources().getDimension(R.dimen.imageview_height);
                        soundIcon.getLayoutParams().width = (int) activity.getResources().getDimension(R.dimen.imageview_width);
                        vibrateIcon.getLayoutParams().height = (int) activity.getResources().getDimension(R.dimen.imageview_height);
                        vibrateIcon.getLayoutParams().width = (int) activity.getResources().getDimension(R.dimen.imageview_width);
                        removeIcon.getLayoutParams().height = (int) activity.getResources().getDimension(R.dimen.imageview_height);
                        removeIcon.getLayoutParams().width = (int) activity.getResources().getDimension(R.dimen.imageview_width);
                        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                        // Each listener gets the row's time and the two letters it keeps, in entry
                        // order, so the entry it rebuilds keeps the same layout. The remove icon
                        // gets ClickAction built with 2 and this refresher.
                        stateIcon.setOnClickListener(new IntervalItemClickListener(this, time, sound, vibrate, stateIcon, 0));
                        removeIcon.setOnClickListener(new ClickAction(2, this));
                        soundIcon.setOnClickListener(new IntervalItemClickListener(this, time, state, vibrate, soundIcon, 1));
                        vibrateIcon.setOnClickListener(new IntervalItemClickListener(this, time, state, sound, vibrateIcon, 2));
                        index++;
                    } while (size > index);
                    return;
                }
                return;
        }
    }
}
