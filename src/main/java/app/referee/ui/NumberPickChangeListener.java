/*
 * Keeps a stored duration in step with three number pickers. Each change commits the changed unit
 * under its own key. It then reads all three units back from preferences and commits their sum in
 * milliseconds, so the total reflects the latest pick whichever picker moved.
 */
package app.referee.ui;

import android.widget.NumberPicker;

import com.obdevik.refereewhistle.numberpickActiviy;

public final class NumberPickChangeListener implements NumberPicker.OnValueChangeListener {
    /**
     * Which unit this listener stores: 0 for hours, 1 for minutes, any other value for seconds.
     */
    public final int picker;
    public final numberpickActiviy activity;

    public NumberPickChangeListener(numberpickActiviy activity, int picker) {
        this.picker = picker;
        this.activity = activity;
    }

    // stores the picked unit, then the total duration in milliseconds under "long_hours"
    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        switch (picker) {
            case 0: {
                activity.prefsEditor.putInt("numberpickerhour", newValue).commit();
                // The long factors make each product a long, so large picker values cannot
                // overflow int, and a unit never stored reads as 0. Example: 1 h, 2 min and 3 s
                // give 3600000 + 120000 + 3000 = 3723000.
                long hours = activity.prefs.getInt("numberpickerhour", 0) * 3600000L;
                long withMinutes = activity.prefs.getInt("numberpickerminute", 0) * 60000L + hours;
                long total = activity.prefs.getInt("numberpickersecond", 0) * 1000L + withMinutes;
                activity.prefsEditor.putLong("long_hours", total).commit();
                return;
            }
            case 1: {
                activity.prefsEditor.putInt("numberpickerminute", newValue).commit();
                long hours = activity.prefs.getInt("numberpickerhour", 0) * 3600000L;
                long withMinutes = activity.prefs.getInt("numberpickerminute", 0) * 60000L + hours;
                long total = activity.prefs.getInt("numberpickersecond", 0) * 1000L + withMinutes;
                activity.prefsEditor.putLong("long_hours", total).commit();
                return;
            }
            default: {
                activity.prefsEditor.putInt("numberpickersecond", newValue).commit();
                long hours = activity.prefs.getInt("numberpickerhour", 0) * 3600000L;
                long withMinutes = activity.prefs.getInt("numberpickerminute", 0) * 60000L + hours;
                long total = activity.prefs.getInt("numberpickersecond", 0) * 1000L + withMinutes;
                activity.prefsEditor.putLong("long_hours", total).commit();
                return;
            }
        }
    }
}
