package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.text.Charsets;

/**
 * Writes files/last_crash.txt (the time in ms, the thread's name, then the stack trace) for
 * {@link CrashReport} to show at the next launch, then hands the throwable to the previous handler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Writing is best-effort: the previous handler runs whatever happens here.
        try {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            String body = System.currentTimeMillis() + "\n" + thread.getName() + "\n" + trace;
            // The file is overwritten each time, so only the last crash is kept.
            try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "last_crash.txt"))) {
                out.write(body.getBytes(Charsets.UTF_8));
            }
        } catch (Throwable ignored) {
        }
        // With no previous handler, the throwable goes no further than this.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
