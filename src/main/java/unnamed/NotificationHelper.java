package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

/** API 26 wrappers for the downloads notification channel. */
public final class NotificationHelper {
    /**
     * Shared by createBuilder, getChannel and createChannel. Channel settings belong to this id,
     * so changing it creates a separate channel.
     */
    public static final String CHANNEL_ID = "downloads";

    public static Notification.Builder createBuilder(Context context) {
        return new Notification.Builder(context, CHANNEL_ID);
    }

    public static NotificationChannel getChannel(NotificationManager manager) {
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    // Left by the API-level outlining; the channel needs nothing before it is made.
    public static void prepareChannel() {
    }

    // Low importance: progress updates make no sound.
    public static NotificationChannel createChannel(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * From API 26, the started service must call startForeground within a few seconds, or the
     * system stops it.
     */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
