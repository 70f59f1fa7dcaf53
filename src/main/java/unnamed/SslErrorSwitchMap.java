/*
 * Builds a lookup from each SslErrorType ordinal to a case number from 1 to 7, for switching on
 * the enum; any ordinal not assigned keeps the array default of 0.
 */
package unnamed;

public abstract class SslErrorSwitchMap {
    // Maps SslErrorType ordinals to switch case indices.
    public static final int[] $SwitchMap$unnamed$SslErrorType = new int[SslErrorType.values().length];

    static {
        // Each assignment sits in its own try, so a constant absent from SslErrorType at run time,
        // which raises NoSuchFieldError, is skipped and the remaining entries are still filled.
        try {
            $SwitchMap$unnamed$SslErrorType[SslErrorType.DATE_INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SslErrorType[SslErrorType.EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SslErrorType[SslErrorType.ID_MISMATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SslErrorType[SslErrorType.INVALID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SslErrorType[SslErrorType.NOT_YET_VALID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SslErrorType[SslErrorType.UNTRUSTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SslErrorType[SslErrorType.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
