/*
 * Records one throwable as suppressed by another. It uses Throwable.addSuppressed when the SDK
 * level is 19 or higher or unknown (null), and otherwise defers to the PlatformSupport version.
 */
package compat;

import checks.Checks;

import platform.PlatformSupport;

public class ThrowableSuppressor extends PlatformSupport {
    @Override
    public final void suppress(Throwable cause, Throwable exception) {
        Checks.checkParameter(cause, "cause");
        Checks.checkParameter(exception, "exception");
        Integer num = AndroidVersion.sdkInt;
        if (num == null || num.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.suppress(cause, exception);
        }
    }
}
