package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

/** API 30 wrapper: the recorded exits of this package, newest first. */
public final class ExitInfoHelper {
    public static List<ApplicationExitInfo> getHistoricalProcessExitReasons(ActivityManager am, String packageName) {
        // A pid of 0 means every process, and a maxNum of 0 means no limit. This needs API 30.
        return am.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
