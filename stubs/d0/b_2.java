// Stand-in for the support library's service helper: starts a service in the foreground.
package d0;

import android.app.Notification;
import android.app.Service;

public final class b_2 {
    private b_2() {
    }

    public static void g(Service service, int id, Notification notification) {
        service.startForeground(id, notification);
    }
}
