// Stand-in for androidx.tracing's Trace helpers: whether tracing is on, and a section name cut to the platform's limit.
package unnamed;

import android.os.Build;
import android.os.Trace;

public final class TraceHelper {
    private static final int MAX_SECTION_NAME_LENGTH = 127;

    /**
     * Below API 29 this gives false, while androidx.tracing checks by reflection there.
     */
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }

    public static String truncateTag(String tag) {
        return tag.length() <= MAX_SECTION_NAME_LENGTH ? tag : tag.substring(0, MAX_SECTION_NAME_LENGTH);
    }
}
