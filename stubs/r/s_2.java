// Stand-in for the support library's notification builder: public fields turned into a platform Notification by a().
package r;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class s_2 {
    private static final int MAX_TEXT_LENGTH = 5120;

    private final Context context;
    private final String channelId;
    public Notification q = new Notification();
    public CharSequence e;
    public CharSequence f;
    public int i;
    public String m;
    public PendingIntent g;

    public s_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void c(int flag) {
        q.flags |= flag;
    }

    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    /**
     * Of the flags set through c(), only the ongoing one reaches the notification; the support
     * library's builder keeps every flag.
     */
    public Notification a() {
        return new Notification.Builder(context, channelId)
                .setSmallIcon(q.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setPriority(i)
                .setCategory(m)
                .setContentIntent(g)
                .setOngoing((q.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .build();
    }
}
