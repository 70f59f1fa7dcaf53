// Stands in for media3 Loader.LoadErrorAction: retry (0), retry with the error count reset (1), give up (2),
// give up and keep the error as fatal (3); with a retry delay (-9223372036854775807: the default back-off).
package unnamed;

public final class RetryDecision {
    public final int type;
    public final long retryDelayMs;
    public final boolean flag;

    public RetryDecision(int type, long retryDelayMs, boolean flag) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
        this.flag = flag;
    }
}
