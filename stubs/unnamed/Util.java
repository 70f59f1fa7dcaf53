// Stands in for media3 Util: its timestamp arithmetic, constrainValue (as clamp) and
// createHandlerForCurrentOrMainLooper (as createHandler).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Util {
    private Util() {}

    /** timestamp * multiplier / divisor, rounded as asked, without overflowing on the way. */
    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(timestamp).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValueExact();
    }

    /** Never throws: min wins over max. */
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** A handler on this thread's looper, or on the main looper if this thread has none. */
    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
