package unnamed;

import com.telbemex.telbemex_player.MainActivity;

/** On its own thread: reads the log since the given time, then answers the joined lines on the main thread. */
public final class DiagLogTask implements Runnable {
    public final long since;
    public final MainActivity activity;
    public final MethodResult result;

    public DiagLogTask(long since, MainActivity activity, MethodResult result) {
        this.since = since;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        String text = String.join("\n", DeviceReport.readLogcatSince(since));
        // Channel results are answered on the main thread, so the answer hops back; the slow read
        // stays off it.
        activity.runOnUiThread(() -> result.success(text));
    }
}
