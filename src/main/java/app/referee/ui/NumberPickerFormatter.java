package app.referee.ui;

import android.widget.NumberPicker;

public final class NumberPickerFormatter implements NumberPicker.Formatter {
    public final int $callsite;

    /**
     * $callsite does not change the output; every case gives two digits, e.g. 7 becomes "07".
     */
    public NumberPickerFormatter(int i6) {
        this.$callsite = i6;
    }

    @Override
    public final String format(int i6) {
        switch (this.$callsite) {
            case 0:
                return String.format("%02d", new Object[]{Integer.valueOf(i6)});
            case 1:
                return String.format("%02d", new Object[]{Integer.valueOf(i6)});
            default:
                return String.format("%02d", new Object[]{Integer.valueOf(i6)});
        }
    }
}
