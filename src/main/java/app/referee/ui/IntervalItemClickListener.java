package app.referee.ui;

import android.view.View;
import android.widget.ImageView;

import com.obdevik.refereewhistle.intervalActivity;

import java.util.Collections;
import java.util.HashSet;

/**
 * $callsite picks the field a tap toggles: 0 the state, 1 the sound flag, anything else the
 * vibration flag.
 */
public final class IntervalItemClickListener implements View.OnClickListener {
    public final int $callsite;
    public final IntervalListRefresher context;
    public final String attribute1;
    public final String attribute2;
    public final String attribute3;
    public final ImageView imageviewID;

    public IntervalItemClickListener(IntervalListRefresher intervalListRefresher, String str, String str2, String str3, ImageView imageView, int i6) {
        this.$callsite = i6;
        this.context = intervalListRefresher;
        this.attribute1 = str;
        this.attribute2 = str2;
        this.attribute3 = str3;
        this.imageviewID = imageView;
    }

    @Override
    public final void onClick(View view) {
        int i6;
        int i7 = this.$callsite;
        String str = this.attribute1;
        String str2 = this.attribute2;
        String str3 = this.attribute3;
        View view2 = this.imageviewID;
        IntervalListRefresher intervalListRefresher = this.context;
        switch (i7) {
            case 0:
                intervalListRefresher.activity.vibrate5(30);
                int id = view.getId();
                // The tag must have been set by the list builder; a view without one throws here.
                String obj = view.getTag().toString();
                obj.getClass();
                // Matching on hashCode then equals works like a switch on the string; an unknown
                // tag gives -1 and changes nothing.
                switch (obj.hashCode()) {
                    case 71:
                        if (obj.equals("G")) {
                            i6 = 0;
                            break;
                        }
                        i6 = -1;
                        break;
                    case 87:
                        if (obj.equals("W")) {
                            i6 = 1;
                            break;
                        }
                        i6 = -1;
                        break;
                    case 89:
                        if (obj.equals("Y")) {
                            i6 = 2;
                            break;
                        }
                        i6 = -1;
                        break;
                    default:
                        i6 = -1;
                        break;
                }
                intervalActivity intervalactivity = intervalListRefresher.activity;
                switch (i6) {
                    // State cycles G to W, and both W and Y go to G.
                    case 0:
                        view.setTag("W");
                        // Removing by view id relies on the list still being sorted as it was when
                        // the rows were built.
                        intervalactivity.intervals.remove(id);
                        // The entry is rebuilt as time + state + sound + vibration, so the
                        // concatenation order must match the layout read by the list builder.
                        intervalactivity.intervals.add(str + "W" + str2 + str3);
                        view2.setTag("W");
                        break;
                    case 1:
                        view.setTag("G");
                        intervalactivity.intervals.remove(id);
                        intervalactivity.intervals.add(str + "G" + str2 + str3);
                        view2.setTag("G");
                        break;
                    case 2:
                        view.setTag("G");
                        intervalactivity.intervals.remove(id);
                        intervalactivity.intervals.add(str + "G" + str2 + str3);
                        view2.setTag("G");
                        break;
                }
                // Re-sort, save and redraw so the ids match the list again before the next tap.
                Collections.sort(intervalactivity.intervals);
                intervalactivity.preferencesEditor.putStringSet("Intervals", new HashSet(intervalactivity.intervals)).commit();
                intervalactivity.refreshIntervals();
                return;
            case 1:
                intervalListRefresher.activity.vibrate5(30);
                int id2 = view.getId();
                String obj2 = view.getTag().toString();
                obj2.getClass();
                switch (obj2.hashCode()) {
                    case 48:
                        if (obj2.equals("0")) {
                            i6 = 0;
                            break;
                        }
                        i6 = -1;
                        break;
                    case 78:
                        if (obj2.equals("N")) {
                            i6 = 1;
                            break;
                        }
                        i6 = -1;
                        break;
                    case 89:
                        if (obj2.equals("Y")) {
                            i6 = 2;
                            break;
                        }
                        i6 = -1;
                        break;
                    default:
                        i6 = -1;
                        break;
                }
                intervalActivity intervalactivity2 = intervalListRefresher.activity;
                switch (i6) {
                    // Sound cycles "0" and N to Y, and Y to N; an entry without a flag gains one
                    // on first tap.
                    case 0:
                        view.setTag("Y");
                        intervalactivity2.intervals.remove(id2);
                        intervalactivity2.intervals.add(str + str2 + "Y" + str3);
                        view2.setTag("Y");
                        break;
                    case 1:
                        view.setTag("Y");
                        intervalactivity2.intervals.remove(id2);
                        intervalactivity2.intervals.add(str + str2 + "Y" + str3);
                        view2.setTag("Y");
                        break;
                    case 2:
                        view.setTag("N");
                        intervalactivity2.intervals.remove(id2);
                        intervalactivity2.intervals.add(str + str2 + "N" + str3);
                        view2.setTag("N");
                        break;
                }
                Collections.sort(intervalactivity2.intervals);
                intervalactivity2.preferencesEditor.putStringSet("Intervals", new HashSet(intervalactivity2.intervals)).commit();
                intervalactivity2.refreshIntervals();
                return;
            default:
                intervalListRefresher.activity.vibrate5(30);
                int id3 = view.getId();
                String obj3 = view.getTag().toString();
                obj3.getClass();
                switch (obj3.hashCode()) {
                    case 48:
                        if (obj3.equals("0")) {
                            i6 = 0;
                            break;
                        }
                        i6 = -1;
                        break;
                    case 78:
                        if (obj3.equals("N")) {
                            i6 = 1;
                            break;
                        }
                        i6 = -1;
                        break;
                    case 89:
                        if (obj3.equals("Y")) {
                            i6 = 2;
                            break;
                        }
                        i6 = -1;
                        break;
                    default:
                        i6 = -1;
                        break;
                }
                intervalActivity intervalactivity3 = intervalListRefresher.activity;
                switch (i6) {
                    // Vibration follows the same cycle as sound, writing the last character.
                    case 0:
                        view.setTag("Y");
                        intervalactivity3.intervals.remove(id3);
                        intervalactivity3.intervals.add(str + str2 + str3 + "Y");
                        view2.setTag("Y");
                        break;
                    case 1:
                        view.setTag("Y");
                        intervalactivity3.intervals.remove(id3);
                        intervalactivity3.intervals.add(str + str2 + str3 + "Y");
                        view2.setTag("Y");
                        break;
                    case 2:
                        view.setTag("N");
                        intervalactivity3.intervals.remove(id3);
                        intervalactivity3.intervals.add(str + str2 + str3 + "N");
                        view2.setTag("N");
                        break;
                }
                Collections.sort(intervalactivity3.intervals);
                intervalactivity3.preferencesEditor.putStringSet("Intervals", new HashSet(intervalactivity3.intervals)).commit();
                intervalactivity3.refreshIntervals();
                return;
        }
    }
}
