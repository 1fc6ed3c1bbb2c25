package compat;

import checks.Checks;

import platform.PlatformSupport;

public class ThrowableSuppressor extends PlatformSupport {
    @Override
    public final void suppress(Throwable th, Throwable th2) {
        // Both arguments are checked first, so a null never reaches addSuppressed or the fallback.
        Checks.checkParameter(th, "cause");
        Checks.checkParameter(th2, "exception");
        Integer num = AndroidVersion.sdkInt;
        // An unknown version (null) is handled like 19 or newer, so addSuppressed is tried
        // whenever the platform level cannot be read.
        if (num == null || num.intValue() >= 19) {
            th.addSuppressed(th2);
        } else {
            super.suppress(th, th2);
        }
    }
}
