package app.referee.ui;

import android.widget.NumberPicker;

public final class ZeroPadFormatter implements NumberPicker.Formatter {
    public final int picker;

    /**
     * The picker number changes nothing; every case pads to two digits, e.g. 5 becomes "05".
     */
    public ZeroPadFormatter(int picker) {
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
