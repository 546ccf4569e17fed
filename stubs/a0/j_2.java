// Stand-in for androidx.core.app.NotificationCompat.Builder (a0.j_2); only the members the app calls.
package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/** Collects a notification's parts and builds it with android.app.Notification.Builder. */
public class j_2 {
    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    /** Content intent. */
    public PendingIntent g;
    /** Holds the small icon ({@code o.icon}) and the flags. */
    public Notification o = new Notification();

    public j_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Title. */
    public j_2 d(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Text. */
    public j_2 c(CharSequence text) {
        this.text = text;
        return this;
    }

    /** Sets or clears a Notification flag bit. */
    public j_2 e(int flag, boolean on) {
        if (on) {
            o.flags |= flag;
        } else {
            o.flags &= ~flag;
        }
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setSmallIcon(o.icon);
        builder.setContentIntent(g);
        Notification notification = builder.build();
        notification.flags |= o.flags;
        return notification;
    }
}
