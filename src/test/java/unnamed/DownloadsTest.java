package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.Notification;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.MapsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import run.ServiceHost;

/** Downloads: the engine, its service and notifications, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * 200,000 bytes, which notifications show as 195 KB (200000 / 1024 ≈ 195.3).
     */
    static final byte[] DATA = new byte[200000];
    final Application app = RuntimeEnvironment.getApplication();
    final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    final Semaphore hold = new Semaphore(0);
    String range;
    HttpServer server;

    static {
        for (int i = 0; i < DATA.length; i++) {
            // Byte values vary along the data, so a resume at the wrong offset fails
            // assertArrayEquals.
            DATA[i] = (byte) (i * 31 + i / 7);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port. url() reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A pool thread per request, so a handler parked on hold does not stall other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
        // The queue keeps its state in static fields. These are reset so jobs, labels and flags
        // from one test do not reach the next.
        DownloadQueue.jobs.clear();
        DownloadQueue.loaded = false;
        DownloadQueue.inForeground = DownloadQueue.suspended = false;
        DownloadQueue.labels = MapsKt.emptyMap();
        DownloadQueue.loadState(app);
    }

    @After
    public void tearDown() {
        // Frees any handler still parked on hold before the server stops.
        hold.release(9);
        server.stop(0);
    }

    void serve(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        int hit = hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
        range = ex.getRequestHeaders().getFirst("Range");
        // "bytes=50000-" loses its non-digits and becomes 50000. Only open-ended ranges parse
        // correctly. /full ignores the range and always starts at 0.
        int from = range == null || path.equals("/full") ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
        if (path.startsWith("/r")) {
            // /r/x redirects to /x.
            ex.getResponseHeaders().add("Location", path.substring(2));
        }
        // /once403 denies only its first hit. An offset at or past the end of DATA gets 416.
        int code = path.startsWith("/r") ? 302 : path.equals("/403") || path.equals("/once403") && hit == 1 ? 403
                : path.equals("/500") ? 500 : from >= DATA.length ? 416 : from > 0 ? 206 : 200;
        if (code != 200 && code != 206) {
            // A length of -1 sends the status with no body.
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        // The body is whatever is left after the offset, e.g. 150,000 bytes for a range from
        // 50000.
        ex.sendResponseHeaders(code, DATA.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            boolean held = path.equals("/hold") || path.equals("/drop");
            // /hold and /drop send exactly 64 KB and then wait. stopMidway waits for the job to
            // reach that count.
            int first = held ? 65536 : 1000;
            out.write(DATA, from, first);
            out.flush();
            if (held) {
                // Waits at most 5 s for the test to release the handler.
                hold.tryAcquire(5, TimeUnit.SECONDS);
            } else if (path.equals("/slow")) {
                Thread.sleep(300);
            }
            // /drop never sends the rest, so the client sees the body cut short.
            if (!path.equals("/drop")) {
                out.write(DATA, from + first, DATA.length - from - first);
            }
        } catch (Exception e) {
        }
        if (path.equals("/drop")) {
            throw new java.io.IOException("the server drops the connection");
        }
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    DownloadJob add(String id, String path, String state) {
        // The file is named after the id in the files directory, and the title is the id in upper
        // case. The counters start at zero.
        DownloadJob job = new DownloadJob(id, url(path), new File(app.getFilesDir(), id).getPath(), id.toUpperCase(),
                state, 0L, 0L, null, 0, 0L);
        DownloadQueue.jobs.add(job);
        return job;
    }

    static Map<String, Object> words() {
        // The retry label takes the error text and the seconds left.
        return Map.of("title", "Loads", "waiting", "Waiting", "retry", "%1$s, again in %2$d s", "done", "ready");
    }

    static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void syncedJobsDownloadInTurnUnderTheServiceThenTellDone() throws Exception {
        File a = new File(app.getFilesDir(), "d/a");
        File b = new File(app.getFilesDir(), "d/b");
        // Job a goes through a redirect first. Both files are in a subdirectory that does not
        // exist yet.
        DownloadQueue.syncJobs(app, Arrays.asList(Map.of("id", "a", "url", url("/r/slow"), "path", a.getPath(), "title", "A"),
                Map.of("id", "b", "url", url("/slow"), "path", b.getPath(), "title", "B")), words(), "UA");
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        ServiceHost.drain(app, new PrintStream(log, true), 20000);
        assertFalse(ServiceHost.turn(app, new PrintStream(log, true)));
        String out = log.toString();
        assertArrayEquals(DATA, Files.readAllBytes(a.toPath()));
        assertArrayEquals(DATA, Files.readAllBytes(b.toPath()));
        // A is shown at 0 B of 195 KB and is 1 of 2 queued.
        assertTrue(out, out.contains("notification 7301 posted: A | 0 B / 195 KB \u00b7 0% \u00b7 1/2"));
        // By the time B runs it is the only job, so no position follows.
        assertTrue(out, out.contains("notification 7301 posted: B | 0 B / 195 KB \u00b7 0%\n"));
        // The done notification counts the two finished jobs.
        assertTrue(out, out.contains("notification 7302 posted: 2 \u00b7 ready | ready"));
        assertTrue(out, out.contains("notification 7301 cancelled"));
        String saved = FileText.readText(new File(app.getFilesDir(), "download_line.json"));
        assertTrue(saved, saved.matches(".*\"state\":\"done\".*\"state\":\"done\".*\"ua\":\"UA\".*"));
    }

    @Test
    public void resumeAsksForTheRestOfAPartialFile() throws Exception {
        DownloadJob job = add("c", "/f", "paused");
        File file = new File(job.path);
        Files.write(file.toPath(), Arrays.copyOf(DATA, 50000));
        // Syncing with only the id keeps the same job object, as assertSame shows.
        DownloadQueue.syncJobs(app, Arrays.asList(Map.of("id", "c")), words(), null);
        assertSame(job, DownloadQueue.nextJob());
        DownloadQueue.INSTANCE.runJob(app, job);
        // The resume range starts at the partial file's length.
        assertEquals("bytes=50000-", range);
        assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
        assertEquals("done", job.state);
        // a server that ignores the range sends it all: the file is written anew
        Files.write(file.toPath(), Arrays.copyOf(DATA, 50000));
        job.url = url("/full");
        DownloadQueue.INSTANCE.runJob(app, job);
        assertArrayEquals(DATA, Files.readAllBytes(file.toPath()));
        // 416 to a range from the end: the file is whole
        job.url = url("/f");
        DownloadQueue.INSTANCE.runJob(app, job);
        assertEquals("done", job.state);
        assertEquals(DATA.length, job.downloaded);
    }

    @Test
    public void deniedAfterRedirectIsTriedOnceMoreButNotFromThePanel() throws Exception {
        DownloadJob viaRedirect = add("e", "/r/once403", "running");
        DownloadQueue.INSTANCE.runJob(app, viaRedirect);
        assertEquals("done", viaRedirect.state);
        // The 403 that comes after a redirect is retried once, so the server sees two hits.
        assertEquals(2, hits.get("/once403").get());
        DownloadJob direct = add("g", "/403", "running");
        DownloadQueue.INSTANCE.runJob(app, direct);
        assertEquals("failed", direct.state);
        assertEquals("the panel answered 403", direct.error);
        // A 403 without a redirect is not retried: one hit, and the job fails.
        assertEquals(1, hits.get("/403").get());
    }

    @Test
    public void failureWaitsLongerEachTimeThenIsQueuedAgain() throws Exception {
        DownloadJob job = add("h", "/500", "running");
        DownloadQueue.INSTANCE.runJob(app, job);
        long wait = job.retryAt - System.currentTimeMillis();
        // The first failure waits about 5 s, the second about 10 s.
        assertTrue(wait > 4000 && wait <= 5000);
        DownloadQueue.INSTANCE.runJob(app, job);
        assertEquals(2, job.failures);
        long delay = DownloadQueue.nextRetryDelay();
        assertTrue(delay > 9000 && delay <= 10000);
        assertNull(DownloadQueue.nextJob());
        // Once retryAt has passed, nextJob queues the job again with its state reset to running
        // and the error cleared.
        job.retryAt = System.currentTimeMillis() - 1;
        assertSame(job, DownloadQueue.nextJob());
        assertEquals("running", job.state);
        assertNull(job.error);
    }

    DownloadJob stopMidway(String id, String path, boolean remove) throws Exception {
        DownloadJob job = add(id, path, "running");
        Thread engine = new Thread(() -> DownloadQueue.INSTANCE.runJob(app, job));
        engine.start();
        // Polls for up to 5 s (500 × 10 ms) for the first 64 KB.
        for (int i = 0; i < 500 && job.downloaded < 65536; i++) {
            Thread.sleep(10);
        }
        if (remove) {
            DownloadQueue.removeJob(app, id);
        } else {
            DownloadQueue.pauseJob(app, id);
        }
        // The server finishes, or drops, only after the job is paused or removed.
        hold.release();
        engine.join(10000);
        assertEquals(!remove, DownloadQueue.jobs.contains(job));
        return job;
    }

    @Test
    public void pauseKeepsThePartialFileRemoveDeletesIt() throws Exception {
        DownloadJob paused = stopMidway("p", "/hold", false);
        long kept = new File(paused.path).length();
        assertTrue(kept > 0 && kept < DATA.length);
        assertEquals("paused", paused.state);
        assertFalse(new File(stopMidway("q", "/hold", true).path).exists());
        // the connection drops after the pause: still paused, not failed and queued again
        assertEquals("paused", stopMidway("d", "/drop", false).state);
    }

    @Test
    public void notificationTextFollowsTheShownJobAndTheLabels() throws Exception {
        DownloadQueue.labels = words();
        DownloadJob shown = add("r", "/f", "running");
        // 1,572,864 and 3,145,728 bytes are 1.5 MB and 3 MB. The text shows "1 MB / 3 MB" at 50%.
        shown.downloaded = 1572864;
        shown.total = 3145728;
        add("s", "/f", "queued");
        assertEquals("1 MB / 3 MB \u00b7 50% \u00b7 1/2", text(DownloadQueue.buildSummaryNotification(app)));
        shown.state = "failed";
        shown.error = "boom";
        // 3.5 s ahead is shown as 3 s.
        shown.retryAt = System.currentTimeMillis() + 3500;
        assertEquals("boom, again in 3 s \u00b7 1/2", text(DownloadQueue.buildSummaryNotification(app)));
        DownloadQueue.jobs.remove(shown);
        // With no job left to show, the text is the waiting label.
        assertEquals("Waiting", text(DownloadQueue.buildSummaryNotification(app)));
        // a new process reads the queue back; the job cut off while running waits again
        DownloadQueue.jobs.clear();
        DownloadQueue.jobs.add(shown);
        shown.state = "running";
        DownloadQueue.saveState();
        DownloadQueue.jobs.clear();
        DownloadQueue.loaded = false;
        // Labels are cleared so that "Loads" can come only from the saved file.
        DownloadQueue.labels = MapsKt.emptyMap();
        DownloadQueue.loadState(app);
        DownloadJob back = (DownloadJob) DownloadQueue.jobs.get(0);
        assertEquals(Arrays.asList("r", "queued", 1572864L, "boom"), Arrays.asList(back.id, back.state, back.downloaded, back.error));
        assertEquals("Loads", DownloadQueue.labels.get("title"));
    }
}
