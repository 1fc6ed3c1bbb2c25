// Stand-in for the support library's notification-channel helpers: makes and sets up the app's channel.
package a0;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

public final class f_2 {
    private f_2() {
    }

    public static NotificationChannel d() {
        return new NotificationChannel("com.obdevik.refereewhistle", "Referee Whistle",
                NotificationManager.IMPORTANCE_LOW);
    }

    public static void B(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static void D(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }
}
