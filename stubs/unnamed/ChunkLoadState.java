// Stands in for media3 Loader.LoadTask: runs one Loadable on the loader's executor and reports the outcome to
// the callback on the looper that started it, retrying as the callback decides.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import java.io.IOException;

public final class ChunkLoadState extends Handler implements Runnable {
    public final LoadResultHolder loader;
    public final Loadable loadable;
    public final LoadCallback callback;
    public final int minRetryCount;
    public final long startTimeMs;
    public IOException currentError;
    public int errorCount;
    private volatile boolean canceled;
    private volatile boolean released;

    public ChunkLoadState(LoadResultHolder loader, Looper looper, Loadable loadable, LoadCallback callback,
            int minRetryCount, long startTimeMs) {
        super(looper);
        this.loader = loader;
        this.loadable = loadable;
        this.callback = callback;
        this.minRetryCount = minRetryCount;
        this.startTimeMs = startTimeMs;
    }

    public void start() {
        ((ReleasableExecutor) loader.primary).execute(this);
    }

    /** On the loader's thread: runs the load and posts its error (or null) back. */
    @Override
    public void run() {
        IOException error = null;
        try {
            if (!canceled) {
                loadable.load();
            }
        } catch (IOException e) {
            error = e;
        } catch (RuntimeException e) {
            // A plain IOException here; media3 wraps such a failure in
            // Loader.UnexpectedLoaderException.
            error = new IOException("Unexpected " + e, e);
        }
        if (!released) {
            obtainMessage(0, error).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (released) {
            return;
        }
        loader.secondary = null;
        long now = SystemClock.elapsedRealtime();
        long duration = now - startTimeMs;
        if (canceled) {
            callback.onLoadCanceled(loadable, now, duration, false);
        } else if (message.obj == null) {
            callback.onLoadCompleted(loadable, now, duration);
        } else {
            currentError = (IOException) message.obj;
            errorCount++;
            RetryDecision decision = callback.onLoadError(loadable, now, duration, currentError, errorCount);
            if (decision.type == 3) {
                loader.tertiary = currentError;
            } else if (decision.type != 2) {
                if (decision.type == 1) {
                    errorCount = 1;
                }
                loader.secondary = this;
                postDelayed(this::start, decision.retryDelayMs != -9223372036854775807L
                        ? decision.retryDelayMs : Math.min((errorCount - 1) * 1000L, 5000L));
            }
        }
    }

    /** Stops the load; once released, the callback hears nothing more after its onLoadCanceled. */
    public void cancel(boolean released) {
        this.released = released;
        canceled = true;
        loadable.cancelLoad();
        if (released) {
            loader.secondary = null;
            removeCallbacksAndMessages(null);
            long now = SystemClock.elapsedRealtime();
            callback.onLoadCanceled(loadable, now, now - startTimeMs, true);
        }
    }
}
