// Stands in for media3 Util's timestamp arithmetic.
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Util {
    private Util() {}

    /** timestamp * multiplier / divisor, rounded as asked, without overflowing on the way. */
    public static long scaleLargeTimestamp(long timestamp, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(timestamp).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValueExact();
    }
}
