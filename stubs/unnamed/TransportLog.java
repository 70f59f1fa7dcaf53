// Stands in for Firebase datatransport's Logging: debug lines tagged "TransportRuntime." and the given tag.
package unnamed;

import android.util.Log;

public final class TransportLog {
    public static void debug(String tag, String format, Object arg) {
        Log.d("TransportRuntime.".concat(tag), String.format(format, arg));
    }
}
