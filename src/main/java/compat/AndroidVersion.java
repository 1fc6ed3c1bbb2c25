/*
 * Reads the platform SDK level once, at class load, through reflection, so loading works even
 * where android.os.Build is absent. sdkInt is null when the lookup fails, when it gives a
 * non-Integer, or when the value is zero or less.
 */
package compat;

public abstract class AndroidVersion {
    public static final Integer sdkInt;

    static {
        Integer num;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                num = (Integer) obj;
            } else {
                num = null;
            }
        } catch (Throwable unused) {
            num = null;
        }
        if (num == null || num.intValue() <= 0) {
            num = null;
        }
        sdkInt = num;
    }
}
