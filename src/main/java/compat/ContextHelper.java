/*
 * Static helpers that start a foreground service and register a runtime broadcast receiver,
 * choosing the registration call by the device's API level.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.obdevik.refereewhistle.TimerService;

public abstract class ContextHelper {

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    // From API 33 a runtime receiver must say whether other apps may reach it.
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Only API 33 and above pass TimerService.receiverFlags; older releases use the
            // two-argument form.
            context.registerReceiver(receiver, filter, TimerService.receiverFlags);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
