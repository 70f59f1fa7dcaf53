package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.system.OsConstants;

import java.net.InetSocketAddress;

/** API 29 wrappers. */
public final class SocketOwnerLookup {
    // The downloads service's ongoing notification (7301), typed as data sync.
    public static void startForegroundTyped(Service service, Notification notification) {
        service.startForeground(7301, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    // The uid owning the TCP connection between the two endpoints, or -1 (Process.INVALID_UID).
    public static int lookup(ConnectivityManager cm, InetSocketAddress remote, InetSocketAddress local) {
        // The platform API takes local before remote, the opposite of this method's parameter
        // order. Passing them swapped would match no connection.
        return cm.getConnectionOwnerUid(OsConstants.IPPROTO_TCP, local, remote);
    }
}
