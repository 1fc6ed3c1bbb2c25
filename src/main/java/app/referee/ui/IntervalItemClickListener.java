/*
 * Handles a tap on an interval row's state, sound or vibration icon by rewriting that row's stored
 * entry. Each entry in the activity's intervals list is eight time characters followed by a state
 * letter, a sound letter and a vibration letter. The listener reads the tapped view's tag for the
 * current letter and removes the entry at the view's id. It then appends a rebuilt entry with the
 * next letter in its slot, sorts, saves the list as a string set and asks the activity to redraw.
 * IntervalListRefresher creates one of these listeners per icon while drawing each row.
 */
package app.referee.ui;

import android.view.View;
import android.widget.ImageView;

import com.obdevik.refereewhistle.intervalActivity;

import java.util.Collections;
import java.util.HashSet;

/**
 * action picks the field a tap toggles: 0 the state, 1 the sound flag, anything else the
 * vibration flag.
 */
public final class IntervalItemClickListener implements View.OnClickListener {
    /**
     * 0 means the state letter, 1 the sound letter and any other value the vibration letter; this
     * fixes both which letter cycles and where it goes in the rebuilt entry.
     */
    public final int action;
    public final IntervalListRefresher refresher;
    /**
     * The row's eight time characters, which come first in every rebuilt entry.
     */
    public final String time;
    /**
     * The two letters this listener does not change, in entry order: sound and vibration for
     * action 0, state and vibration for 1, state and sound otherwise, so each letter stays in its
     * slot.
     */
    public final String firstFlag;
    public final String secondFlag;
    /**
     * The icon whose tag receives the new letter; the refresher passes the same icon the listener
     * is attached to.
     */
    public final ImageView icon;

    public IntervalItemClickListener(IntervalListRefresher refresher, String time, String firstFlag, String secondFlag, ImageView icon, int action) {
        this.action = action;
        this.refresher = refresher;
        this.time = time;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        // Position of the current tag among the three known letters, or -1 for any other tag.
        int tagIndex;
        switch (action) {
            case 0: {
                refresher.activity.vibrateIfEnabled(30);
                // The view id is the row's index in the intervals list, as set by the refresher,
                // so it must be read before the list changes.
                int id = view.getId();
                String tag = view.getTag().toString();
                // Matches the tag by hash code and then confirms with equals, because different
                // strings can share a hash; any tag other than G, W or Y gives -1.
                switch (tag.hashCode()) {
                    case 71:
                        if (tag.equals("G")) {
                            tagIndex = 0;
                            break;
                        }
                        tagIndex = -1;
                        break;
                    case 87:
                        if (tag.equals("W")) {
                            tagIndex = 1;
                            break;
                        }
                        tagIndex = -1;
                        break;
                    case 89:
                        if (tag.equals("Y")) {
                            tagIndex = 2;
                            break;
                        }
                        tagIndex = -1;
                        break;
                    default:
                        tagIndex = -1;
                        break;
                }
                intervalActivity activity = refresher.activity;
                // State cycle: G goes to W, W to G and Y to G, so a yellow entry that has been
                // greyed comes back white, not yellow. Example: "00:05:00WYN" becomes
                // "00:05:00GYN". For -1 the list is not changed but is still sorted, saved and
                // redrawn.
                switch (tagIndex) {
                    case 0:
                        view.setTag("W");
                        // remove(int) drops the entry at index id, and add appends the rebuilt
                        // entry at the end, which is why the sort below is needed.
                        activity.intervals.remove(id);
                        activity.intervals.add(time + "W" + firstFlag + secondFlag);
                        icon.setTag("W");
                        break;
                    case 1:
                        view.setTag("G");
                        activity.intervals.remove(id);
                        activity.intervals.add(time + "G" + firstFlag + secondFlag);
                        icon.setTag("G");
                        break;
                    case 2:
                        view.setTag("G");
                        activity.intervals.remove(id);
                        activity.intervals.add(time + "G" + firstFlag + secondFlag);
                        icon.setTag("G");
                        break;
                }
                // Entries begin with their eight time characters, so sorting the strings orders
                // them by time and restores the positions rows are drawn from.
                Collections.sort(activity.intervals);
                // The list is stored as a HashSet, so its order is lost in storage and identical
                // entries collapse into one; anything reading it back must sort again.
                activity.preferencesEditor.putStringSet("Intervals", new HashSet(activity.intervals)).commit();
                activity.refreshIntervals();
                return;
            }
            // Sound cycle: 0 (no flag, drawn as a minus) and N both go to Y, and Y goes to N; the
            // new letter goes in the slot after the state.
            case 1: {
                refresher.activity.vibrateIfEnabled(30);
                int id = view.getId();
                String tag = view.getTag().toString();
                switch (tag.hashCode()) {
                    case 48:
                        if (tag.equals("0")) {
                            tagIndex = 0;
                            break;
                        }
                        tagIndex = -1;
                        break;
                    case 78:
                        if (tag.equals("N")) {
                            tagIndex = 1;
                            break;
                        }
                        tagIndex = -1;
                        break;
                    case 89:
                        if (tag.equals("Y")) {
                            tagIndex = 2;
                            break;
                        }
                        tagIndex = -1;
                        break;
                    default:
                        tagIndex = -1;
                        break;
                }
                intervalActivity activity = refresher.activity;
                switch (tagIndex) {
                    case 0:
                        view.setTag("Y");
                        activity.intervals.remove(id);
                        activity.intervals.add(time + firstFlag + "Y" + secondFlag);
                        icon.setTag("Y");
                        break;
                    case 1:
                        view.setTag("Y");
                        activity.intervals.remove(id);
                        activity.intervals.add(time + firstFlag + "Y" + secondFlag);
                        icon.setTag("Y");
                        break;
                    case 2:
                        view.setTag("N");
                        activity.intervals.remove(id);
                        activity.intervals.add(time + firstFlag + "N" + secondFlag);
                        icon.setTag("N");
                        break;
                }
                Collections.sort(activity.intervals);
                activity.preferencesEditor.putStringSet("Intervals", new HashSet(activity.intervals)).commit();
                activity.refreshIntervals();
                return;
            }
            // Vibration cycle, the same as sound but writing the last letter, e.g. "00:05:00WYN"
            // becomes "00:05:00WYY".
            default: {
                refresher.activity.vibrateIfEnabled(30);
                int id = view.getId();
                String tag = view.getTag().toString();
                switch (tag.hashCode()) {
                    case 48:
                        if (tag.equals("0")) {
                            tagIndex = 0;
                            break;
                        }
                        tagIndex = -1;
                        break;
                    case 78:
                        if (tag.equals("N")) {
                            tagIndex = 1;
                            break;
                        }
                        tagIndex = -1;
                        break;
                    case 89:
                        if (tag.equals("Y")) {
                            tagIndex = 2;
                            break;
                        }
                        tagIndex = -1;
                        break;
                    default:
                        tagIndex = -1;
                        break;
                }
                intervalActivity activity = refresher.activity;
                switch (tagIndex) {
                    case 0:
                        view.setTag("Y");
                        activity.intervals.remove(id);
                        activity.intervals.add(time + firstFlag + secondFlag + "Y");
                        icon.setTag("Y");
                        break;
                    case 1:
                        view.setTag("Y");
                        activity.intervals.remove(id);
                        activity.intervals.add(time + firstFlag + secondFlag + "Y");
                        icon.setTag("Y");
                        break;
                    case 2:
                        view.setTag("N");
                        activity.intervals.remove(id);
                        activity.intervals.add(time + firstFlag + secondFlag + "N");
                        icon.setTag("N");
                        break;
                }
                Collections.sort(activity.intervals);
                activity.preferencesEditor.putStringSet("Intervals", new HashSet(activity.intervals)).commit();
                activity.refreshIntervals();
                return;
            }
        }
    }
}
