package unnamed;

/**
 * The launch-screen report: the newest crash time it covers, to be saved as "seen_until", and the
 * text to show.
 */
public final class CrashRecord {
    public final long seenUntil;
    public final String details;

    /**
     * seenUntil is on the crash file's clock: milliseconds since the epoch.
     */
    public CrashRecord(long seenUntil, String details) {
        this.seenUntil = seenUntil;
        this.details = details;
    }
}
