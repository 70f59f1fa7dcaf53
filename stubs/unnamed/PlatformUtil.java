// Stands in for media3 Util.createHandlerForCurrentOrMainLooper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PlatformUtil {
    private PlatformUtil() {}

    /** A handler on this thread's looper, or on the main looper if this thread has none. */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
