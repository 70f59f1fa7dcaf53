package unnamed;

/** What one egress probe saw: the public IP the echo service answered, or why there is none. */
public final class EgressResult {
    public final String ip;
    public final String reason;

    /**
     * Either field may be null; nothing here makes exactly one of them set.
     */
    public EgressResult(String ip, String reason) {
        this.ip = ip;
        this.reason = reason;
    }
}
