package unnamed;

/** On the "solus-sniff" thread: collects the environment signals, then answers them on the main thread. */
public final class SniffTask implements Runnable {
    public final NetworkEnvironmentDetector detector;
    public final String ipUrl;
    public final MethodResult result;
    public final int kind;

    public SniffTask(NetworkEnvironmentDetector detector, String ipUrl, MethodResult result, int kind) {
        this.detector = detector;
        this.ipUrl = ipUrl;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // collectSignals does network work, so it runs on this thread. Both outcomes reply on
            // the main thread, which MethodResult expects.
            Object signals = detector.collectSignals(ipUrl);
            detector.mainHandler.post(() -> result.success(signals));
        } catch (Throwable t) {
            // Any throwable becomes a "sniff" error with its toString as the message, so the call
            // always completes.
            detector.mainHandler.post(() -> result.error("sniff", t.toString(), null));
        }
    }
}
