package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** API 29 wrappers. */
public final class SocketOwnerLookup {
    // The downloads service's ongoing notification (7301), typed as data sync.
    public static void startForegroundTyped(Service service, Notification notification) {
        service.startForeground(7301, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
