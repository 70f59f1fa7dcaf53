package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telbemex.telbemex_player.LaunchActivity;
import com.telbemex.telbemex_player.MainActivity;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import run.Start;

/** Crash capture and the launch screen, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {
    /**
     * The Robolectric application doubles as the Context for prefs and the files directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Depth-first search that returns the first Button whose text equals the given text exactly,
     * or null if none matches. contentEquals also accepts styled CharSequence text.
     */
    static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void writeFault(String name, long when) throws Exception {
        try (FileWriter w = new FileWriter(new File(context.getFilesDir(), name))) {
            // A fault file holds the time in milliseconds on the first line, then the thread name,
            // then the exception line. The report later quotes the thread as "on thread worker".
            w.write(when + "\nworker\njava.lang.IllegalStateException: old");
        }
    }

    @Test
    public void crashIsRecordedShownAndContinued() {
        // The test relies on CrashHandler already being the default handler before it runs.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        // The thread only carries the name "player-io" into the record. It is never started.
        handler.uncaughtException(new Thread("player-io"), new IllegalStateException("boom"));

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View root = launch.findViewById(android.R.id.content);
        String shown = Start.texts(root);
        assertTrue(shown, shown.contains("closed unexpectedly"));
        assertTrue(shown, shown.contains("exception on thread player-io\njava.lang.IllegalStateException: boom"));

        // The cutoff is read before the click, because after Continue the summary is null.
        long recorded = CrashReport.crashSummary(launch).seenUntil;
        find(root, "Continue").performClick();
        SharedPreferences prefs = context.getSharedPreferences("telbemex_boot", 0);
        // Continue stores the crash's own time as seen_until, which is what hides this crash
        // afterwards.
        assertEquals(recorded, prefs.getLong("seen_until", 0));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // Seen once, the same crash is not reported again.
        assertNull(CrashReport.crashSummary(launch));
    }

    @Test
    public void withNoReportMainActivityOpensAtOnce() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void cutoffAndPlayerFaultRules() throws Exception {
        // Without setup() the activity is never created, so it does not forward to MainActivity.
        // Here it serves only as a Context.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).get();
        long now = System.currentTimeMillis();
        // A player fault alone never makes a report.
        writeFault("last_player_fault.txt", now);
        assertNull(CrashReport.crashSummary(launch));
        // A crash older than three days is past the cutoff.
        writeFault("last_crash.txt", now - 4 * 86400000L);
        assertNull(CrashReport.crashSummary(launch));
        // A newer crash is reported, the player fault is appended, and only the crash moves the cutoff.
        writeFault("last_crash.txt", now - 1000);
        CrashRecord record = CrashReport.crashSummary(launch);
        // The cutoff is the crash's time, not the newer time of the player fault.
        assertEquals(now - 1000, record.seenUntil);
        assertTrue(record.details.contains("lived through, on thread worker"));
        // What was seen stays seen.
        context.getSharedPreferences("telbemex_boot", 0).edit().putLong("seen_until", now - 1000).apply();
        assertNull(CrashReport.crashSummary(launch));
    }
}
