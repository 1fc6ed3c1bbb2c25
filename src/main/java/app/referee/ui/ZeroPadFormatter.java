package app.referee.ui;

import android.widget.NumberPicker;

public final class ZeroPadFormatter implements NumberPicker.Formatter {
    public final int $callsite;

    /**
     * $callsite only names the picker; every case pads to two digits, e.g. 5 becomes "05".
     */
    public ZeroPadFormatter(int i6) {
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
