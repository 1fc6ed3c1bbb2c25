package text;

import java.util.ArrayList;

public abstract class TextJoin {

    // Appends the number to the string, e.g. ("00", 7) gives "007".
    public static String join(String prefix, int number) {
        // Plain concatenation: a negative number keeps its sign, so ("0", -3) gives "0-3".
        return prefix + number;
    }

    // Takes the entry at index out of the list and starts its replacement: time + type + sound.
    // The caller appends the vibrate flag and adds the result back.
    public static StringBuilder rebuild(ArrayList list, int index, String time, String type, String sound) {
        // remove(int) shifts later entries down by one. An index outside the list throws
        // IndexOutOfBoundsException.
        list.remove(index);
        return new StringBuilder(time).append(type).append(sound);
    }
}
