package app.referee.ui;

import android.widget.NumberPicker;

public final class NumberPickerFormatter implements NumberPicker.Formatter {
    public final int picker;

    /**
     * The picker number does not change the output; every case gives two digits, e.g. 7 becomes "07".
     */
    public NumberPickerFormatter(int picker) {
        this.picker = picker;
    }

    @Override
    public final String format(int value) {
        switch (picker) {
            case 0:
                return String.format("%02d", value);
            case 1:
                return String.format("%02d", value);
            default:
                return String.format("%02d", value);
        }
    }
}
