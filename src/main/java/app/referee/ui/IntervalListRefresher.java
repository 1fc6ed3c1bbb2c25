package app.referee.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.ClickAction;

import com.obdevik.refereewhistle.R;
import com.obdevik.refereewhistle.intervalActivity;

import java.util.Collections;
import java.util.HashSet;

/**
 * $callsite selects the job: 0 wipes all intervals, 1 adds intervals from the pickers, any other
 * value re-sorts, saves and redraws the list.
 */
public final class IntervalListRefresher implements Runnable {
    public final int $callsite;
    public final intervalActivity activity;

    public IntervalListRefresher(intervalActivity intervalactivity, int i6) {
        this.$callsite = i6;
        this.activity = intervalactivity;
    }

    @Override
    public final void run() {
        int i6;
        int i7 = this.$callsite;
        intervalActivity intervalactivity = this.activity;
        switch (i7) {
            case 0:
                intervalactivity.intervals.clear();
                // Storing null under "Intervals" clears the saved set, so the stored copy matches
                // the emptied list.
                intervalactivity.preferencesEditor.putStringSet("Intervals", null).commit();
                return;
            case 1:
                if (intervalactivity.everyRadio.isChecked()) {
                    int value = intervalactivity.nrhour.getValue();
                    int value2 = intervalactivity.nrminute.getValue();
                    int value3 = intervalactivity.nrsecond.getValue();
                    // Total seconds from the three pickers, e.g. 0h 15m 0s gives 900.
                    int i8 = (value2 * 60) + (value * 3600) + value3;
                    // A zero duration is skipped, which also keeps the divisions below from
                    // dividing by zero.
                    if (i8 != 0) {
                        // repeat the interval across one hour, four hours or a full day
                        if (value == 0) {
                            // Repeat count is span divided by interval, e.g. 900 seconds inside
                            // four hours gives 14400 / 900 = 16 entries.
                            i6 = value2 == 0 ? 3600 / i8 : 14400 / i8;
                        } else {
                            i6 = 86400 / i8;
                        }
                        int i9 = i8;
                        int i10 = 1;
                        // The do-while always adds at least one entry, even when i6 is 0 because
                        // the interval is longer than the span.
                        do {
                            long j6 = (long) i9;
                            // Each multiple is split back into h:m:s; the hour wraps at 24, so
                            // entries past a day roll over to the early hours.
                            intervalactivity.addInterval((int) ((j6 / 3600) % 24), (int) ((j6 / 60) % 60), (int) (j6 % 60), "WHITE");
                            i9 += i8;
                            i10++;
                        } while (((long) i10) <= ((long) i6));
                    }
                }
                // Yellow adds a single entry at the picked time, with no repeats.
                if (intervalactivity.whenRadio.isChecked()) {
                    intervalactivity.addInterval(intervalactivity.nrhour.getValue(), intervalactivity.nrminute.getValue(), intervalactivity.nrsecond.getValue(), "YELLOW");
                }
                intervalactivity.refreshIntervals();
                return;
            default:
                // Sort first so list indices match the row ids set below, and the click listeners
                // use those ids to remove entries.
                Collections.sort(intervalactivity.intervals);
                // The set loses duplicates and order, so this sort is what gives the saved entries
                // their order on reload.
                intervalactivity.preferencesEditor.putStringSet("Intervals", new HashSet(intervalactivity.intervals)).commit();
                int size = intervalactivity.intervals.size();
                intervalactivity.templateLayout.removeAllViews();
                // With no entries the loop is skipped, leaving the layout empty.
                if (intervalactivity.intervals.size() != 0) {
                    int i11 = 0;
                    do {
                        TextView textView2 = new TextView(intervalactivity);
                        ImageView imageView = new ImageView(intervalactivity);
                        ImageView imageView2 = new ImageView(intervalactivity);
                        ImageView imageView3 = new ImageView(intervalactivity);
                        ImageView imageView4 = new ImageView(intervalactivity);
                        // entry layout: time (0-8), state (8), sound flag (9), vibration flag (10)
                        String str = (String) intervalactivity.intervals.get(i11);
                        // Every entry must be at least 11 characters or these substrings throw.
                        String substring = str.substring(8, 9);
                        String substring2 = str.substring(0, 8);
                        String substring3 = str.substring(9, 10);
                        String substring4 = str.substring(10, 11);
                        textView2.setText(substring2);
                        imageView.setImageResource(intervalactivity.getResources().getIdentifier("ic_ok_green_v24", "drawable", "com.obdevik.refereewhistle"));
                        imageView4.setImageResource(intervalactivity.getResources().getIdentifier("ic_minus_v24", "drawable", "com.obdevik.refereewhistle"));
                        // Sound icon: Y and N get on or off images, greyed when the state is G;
                        // any other flag shows a minus and tag "0".
                        if (substring3.equals("Y")) {
                            if (substring.equals("G")) {
                                imageView2.setImageResource(intervalactivity.getResources().getIdentifier("ic_soundon_grey_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                imageView2.setImageResource(intervalactivity.getResources().getIdentifier("ic_soundon_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            imageView2.setTag("Y");
                        } else if (substring3.equals("N")) {
                            if (substring.equals("G")) {
                                imageView2.setImageResource(intervalactivity.getResources().getIdentifier("ic_soundoff_grey_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                imageView2.setImageResource(intervalactivity.getResources().getIdentifier("ic_soundoff_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            imageView2.setTag("N");
                        } else {
                            if (substring.equals("G")) {
                                imageView2.setImageResource(intervalactivity.getResources().getIdentifier("ic_minus_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                imageView2.setImageResource(intervalactivity.getResources().getIdentifier("ic_minus_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            imageView2.setTag("0");
                        }
                        // Vibration icon follows the same rules as the sound icon, read from
                        // position 10.
                        if (substring4.equals("Y")) {
                            if (substring.equals("G")) {
                                imageView3.setImageResource(intervalactivity.getResources().getIdentifier("ic_vibrateon_grey_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                imageView3.setImageResource(intervalactivity.getResources().getIdentifier("ic_vibrateon_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            imageView3.setTag("Y");
                        } else if (substring4.equals("N")) {
                            if (substring.equals("G")) {
                                imageView3.setImageResource(intervalactivity.getResources().getIdentifier("ic_vibrateoff_grey_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                imageView3.setImageResource(intervalactivity.getResources().getIdentifier("ic_vibrateoff_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            imageView3.setTag("N");
                        } else {
                            if (substring.equals("G")) {
                                imageView3.setImageResource(intervalactivity.getResources().getIdentifier("ic_minus_v24", "drawable", "com.obdevik.refereewhistle"));
                            } else {
                                imageView3.setImageResource(intervalactivity.getResources().getIdentifier("ic_minus_v24", "drawable", "com.obdevik.refereewhistle"));
                            }
                            imageView3.setTag("0");
                        }
                        textView2.setTextAppearance(intervalactivity, android.R.style.TextAppearance_Large);
                        // State Y is shown in yellow, W in white, G in dark grey with the not-ok
                        // icon; the tag records the state for the click handler.
                        if (substring.equals("Y")) {
                            textView2.setTextColor(-256);
                            imageView.setImageResource(intervalactivity.getResources().getIdentifier("ic_ok_green_v24", "drawable", "com.obdevik.refereewhistle"));
                            imageView.setTag("Y");
                        }
                        if (substring.equals("W")) {
                            textView2.setTextColor(-1);
                            imageView.setImageResource(intervalactivity.getResources().getIdentifier("ic_ok_green_v24", "drawable", "com.obdevik.refereewhistle"));
                            imageView.setTag("W");
                        }
                        if (substring.equals("G")) {
                            textView2.setTextColor(-12303292);
                            imageView.setImageResource(intervalactivity.getResources().getIdentifier("ic_nok_v24", "drawable", "com.obdevik.refereewhistle"));
                            imageView.setTag("G");
                        }
                        LinearLayout linearLayout = new LinearLayout(intervalactivity);
                        // Every view in the row shares the list index as its id; the click
                        // handlers read it to find which entry to replace.
                        linearLayout.setId(i11);
                        imageView4.setId(i11);
                        imageView.setId(i11);
                        textView2.setId(i11);
                        imageView2.setId(i11);
                        imageView3.setId(i11);
                        linearLayout.setOrientation(0);
                        intervalactivity.templateLayout.addView(linearLayout);
                        linearLayout.addView(imageView);
                        linearLayout.addView(imageView2);
                        linearLayout.addView(textView2);
                        linearLayout.addView(imageView3);
                        linearLayout.addView(imageView4);
                        linearLayout.getLayoutParams().height = (int) intervalactivity.getResources().getDimension(R.dimen.imageview_height);
                        imageView.getLayoutParams().height = (int) intervalactivity.getResources().getDimension(R.dimen.imageview_height);
                        imageView.getLayoutParams().width = (int) intervalactivity.getResources().getDimension(R.dimen.imageview_width);
                        imageView2.getLayoutParams().height = (int) intervalactivity.getResources().getDimension(R.dimen.imageview_height);
                        imageView2.getLayoutParams().width = (int) intervalactivity.getResources().getDimension(R.dimen.imageview_width);
                        imageView3.getLayoutParams().height = (int) intervalactivity.getResources().getDimension(R.dimen.imageview_height);
                        imageView3.getLayoutParams().width = (int) intervalactivity.getResources().getDimension(R.dimen.imageview_width);
                        imageView4.getLayoutParams().height = (int) intervalactivity.getResources().getDimension(R.dimen.imageview_height);
                        imageView4.getLayoutParams().width = (int) intervalactivity.getResources().getDimension(R.dimen.imageview_width);
                        linearLayout.setGravity(16);
                        // Each listener gets the entry's other fields so it can rebuild the whole
                        // string with only its own field changed.
                        IntervalItemClickListener intervalItemClickListener = new IntervalItemClickListener(this, substring2, substring3, substring4, imageView, 0);
                        imageView.setOnClickListener(intervalItemClickListener);
                        ClickAction clickAction = new ClickAction(2, this);
                        imageView4.setOnClickListener(clickAction);
                        IntervalItemClickListener intervalItemClickListener2 = new IntervalItemClickListener(this, substring2, substring, substring4, imageView2, 1);
                        imageView2.setOnClickListener(intervalItemClickListener2);
                        IntervalItemClickListener intervalItemClickListener3 = new IntervalItemClickListener(this, substring2, substring, substring3, imageView3, 2);
                        imageView3.setOnClickListener(intervalItemClickListener3);
                        i11++;
                    } while (size > i11);
                    return;
                }
                return;
        }
    }
}
