package unnamed;

/** Ends a transfer when DownloadQueue's stop or suspend flags are set between reads. */
public final class DownloadInterrupted extends Exception {
    /**
     * It carries no message; the queue's flags tell a stop from a suspend.
     */
    public DownloadInterrupted() {
    }
}
