package unnamed;

import android.app.Notification;

/** API 31 wrapper: the foreground notification shows at once. */
public final class Api31Helper {
    /**
     * Callers must check for API 31 first; this constant and method are not there below it.
     */
    public static void setImmediateBehavior(Notification.Builder builder) {
        builder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);
    }
}
