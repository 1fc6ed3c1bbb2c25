package app.referee.ui;

import android.widget.NumberPicker;

import com.obdevik.refereewhistle.numberpickActiviy;

public final class NumberPickChangeListener implements NumberPicker.OnValueChangeListener {
    public final int $callsite;
    public final numberpickActiviy activity;

    public NumberPickChangeListener(numberpickActiviy numberpickactiviy, int i6) {
        this.$callsite = i6;
        this.activity = numberpickactiviy;
    }

    // stores the picked unit, then the total duration in milliseconds under "long_hours"
    @Override
    public final void onValueChange(NumberPicker numberPicker, int i6, int i7) {
        int i8 = this.$callsite;
        numberpickActiviy numberpickactiviy = this.activity;
        switch (i8) {
            case 0: {
                // The new value is committed before the reads below, so the total uses it rather
                // than the old one.
                numberpickactiviy.prefsEditor.putInt("numberpickerhour", i7).commit();
                // The long multiplier keeps large hour values from overflowing int arithmetic.
                long hours = numberpickactiviy.prefs.getInt("numberpickerhour", 0) * 3600000L;
                long withMinutes = numberpickactiviy.prefs.getInt("numberpickerminute", 0) * 60000L + hours;
                long total = numberpickactiviy.prefs.getInt("numberpickersecond", 0) * 1000L + withMinutes;
                numberpickactiviy.prefsEditor.putLong("long_hours", total).commit();
                return;
            }
            case 1: {
                numberpickactiviy.prefsEditor.putInt("numberpickerminute", i7).commit();
                long hours = numberpickactiviy.prefs.getInt("numberpickerhour", 0) * 3600000L;
                long withMinutes = numberpickactiviy.prefs.getInt("numberpickerminute", 0) * 60000L + hours;
                long total = numberpickactiviy.prefs.getInt("numberpickersecond", 0) * 1000L + withMinutes;
                numberpickactiviy.prefsEditor.putLong("long_hours", total).commit();
                return;
            }
            default: {
                numberpickactiviy.prefsEditor.putInt("numberpickersecond", i7).commit();
                long hours = numberpickactiviy.prefs.getInt("numberpickerhour", 0) * 3600000L;
                long withMinutes = numberpickactiviy.prefs.getInt("numberpickerminute", 0) * 60000L + hours;
                long total = numberpickactiviy.prefs.getInt("numberpickersecond", 0) * 1000L + withMinutes;
                numberpickactiviy.prefsEditor.putLong("long_hours", total).commit();
                return;
            }
        }
    }
}
