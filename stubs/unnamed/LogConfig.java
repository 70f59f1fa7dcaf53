// Stand-in for CameraX's Logger level checks.
package unnamed;

import android.util.Log;

public final class LogConfig {
    /** The lowest level logged, as in android.util.Log. */
    public static int minLevel = Log.DEBUG;

    public static boolean isEnabled() {
        return minLevel <= Log.ERROR;
    }

    public static boolean isWarnEnabled() {
        return minLevel <= Log.WARN;
    }
}
