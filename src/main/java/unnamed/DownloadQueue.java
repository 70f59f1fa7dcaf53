/*
 * Keeps a list of download jobs in memory, saves it to download_line.json after each change and
 * downloads the jobs' files over HTTP, resuming from the length already on disk. Callers feed jobs
 * in through syncJobs, pauseJob and removeJob, which take the state from disk on first use.
 * nextJob hands out the first queued job, and runJob streams it to disk until it is done, stopped
 * or failed. The engine and the callers coordinate through lock and the volatile flags stopJobId,
 * stopRequested and suspended. One summary notification, rebuilt from the list, shows the job
 * currently in front, and retry times come from each failed job's retryAt.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.telbemex.telbemex_player.DownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All state lives in static fields; runJob, appendLog and openConnection are instance methods
 * reached through INSTANCE, and appendLog synchronizes on that instance so log writes do not
 * interleave.
 */
public final class DownloadQueue {

    public static final DownloadQueue INSTANCE = new DownloadQueue();

    // All queue state is guarded by this one lock.
    public static final Object lock = new Object();
    /**
     * List order matters: nextJob and the summary notification pick the first match in this order,
     * and syncJobs rebuilds it in the order the caller sends.
     */
    public static final ArrayList jobs = new ArrayList();
    /**
     * Set by loadState; saveState writes nothing while this is null, so loadState has to run
     * before any change can reach disk.
     */
    public static Context appContext;
    /**
     * Set before the file is read, so the file is read at most once per process; later loadState
     * calls only refresh appContext.
     */
    public static boolean loaded;
    public static volatile boolean suspended;      // no new job starts, a stopped one goes back to the queue
    public static volatile String stopJobId;       // the running job asked to stop
    public static volatile boolean stopRequested;  // ...and to be removed with its file
    /**
     * postNotification posts only while this is true, and syncJobs uses it to choose between
     * posting directly and starting DownloadService.
     */
    public static volatile boolean inForeground;

    /**
     * Updated on every postNotification call, even one that posts nothing, and runJob uses it to
     * post at most about once per second.
     */
    public static long lastNotifyTime;
    /**
     * Updated after every saveState attempt; runJob uses it to save progress at most every 5 s
     * while bytes arrive.
     */
    public static long lastSaveTime;

    // answers after a redirect on which the whole request is tried once more
    private static final Set retryCodes = SetsKt.setOf(new Integer[]{401, 403, 410});

    /**
     * Sent as User-Agent on every request openConnection makes; replaced by the stored "ua" value
     * or by a non-empty ua passed to syncJobs.
     */
    public static String userAgent = "StreamBox V2";

    /**
     * Texts read by key "title", "waiting" and "retry"; each use falls back to a built-in text
     * when the key is absent. Saved as "words" in the state file.
     */
    public static Map labels = MapsKt.emptyMap();

    /**
     * progress 0..100 gives a determinate bar, any other value gives an indeterminate bar only
     * when state is "running" and no bar otherwise. The icon shows the download animation only for
     * "running".
     */
    public static Notification buildNotification(Context context, String title, String text, int progress,
            String state) {
        NotificationManager manager = (NotificationManager) context.getSystemService("notification");
        ensureChannel(manager);
        int sdk = Build.VERSION.SDK_INT;
        // On API 26 and above the builder comes from NotificationHelper; older versions use the
        // plain constructor, which takes no channel.
        Notification.Builder builder = (sdk >= 26 ? NotificationHelper.createBuilder(context)
                : new Notification.Builder(context))
                .setSmallIcon(Intrinsics.areEqual(state, "running") ? android.R.drawable.stat_sys_download
                        : android.R.drawable.stat_sys_download_done)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(false);
        if (sdk >= 31) {
            Api31Helper.setImmediateBehavior(builder);
        }
        // Tapping the notification opens the app's launch activity; a package without a launch
        // intent gets a notification with no tap action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent openApp = launch == null ? null
                : PendingIntent.getActivity(context, 0, launch,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (openApp != null) {
            builder.setContentIntent(openApp);
        }
        // Example: -1 with "running" shows a spinning bar, -1 with "failed" shows none, and 101 is
        // out of range like -1.
        if (progress >= 0 && progress < 101) {
            builder.setProgress(100, progress, false);
        } else if (Intrinsics.areEqual(state, "running")) {
            // total unknown yet
            builder.setProgress(0, 0, true);
        }
        Notification notification = builder.build();
        // Flags are added after build(), so the notification stays ongoing and cannot be swiped
        // away whatever the builder set.
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * An unknown id does nothing, and with duplicate ids only the first match is affected. A job
     * not running is dropped at once, and its file is deleted after the lock is released; a
     * running job is left to runJob.
     */
    public static void removeJob(Context context, String id) {
        DownloadJob job;
        boolean running = false;
        // Loads first so that a call right after process start sees the saved jobs and saveState
        // has a context to write with.
        loadState(context);
        synchronized (lock) {
            ArrayList jobList = jobs;
            int jobCount = jobList.size();
            int jobIndex = 0;
            while (true) {
                if (jobIndex >= jobCount) {
                    job = null;
                    break;
                } else {
                    Object jobEntry = jobList.get(jobIndex);
                    jobIndex++;
                    if (((DownloadJob) jobEntry).id.equals(id)) {
                        job = (DownloadJob) jobEntry;
                        break;
                    }
                }
            }
            if (job != null) {
                running = Intrinsics.areEqual(job.state, "running");
                if (!running) {
                    jobs.remove(job);
                    saveState();
                }
            }
        }
        if (job == null) {
            return;
        }
        // Running (as seen under the lock): the engine removes the job and its file when it stops
        if (running) {
            // stopRequested is written before stopJobId, so when the engine loop sees its id, the
            // flag that makes its stop handler delete the job and the file is already set.
            stopRequested = true;
            stopJobId = id;
        } else {
            // The delete result is ignored; a path with no file yet just returns false.
            new File(job.path).delete();
        }
    }

    /**
     * The channel is created only when it does not exist yet, so a later change of the "title"
     * label does not rename it.
     */
    public static void ensureChannel(NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && NotificationHelper.getChannel(manager) == null) {
            NotificationHelper.prepareChannel();
            String title = (String) labels.get("title");
            manager.createNotificationChannel(NotificationHelper.createChannel(title == null ? "Downloads" : title));
        }
    }

    /**
     * Also used for a 416 answer; total is filled from the final size when the server never gave a
     * length, and the old error text is cleared.
     */
    public static void markDone(DownloadJob job, long size) {
        synchronized (lock) {
            job.state = "done";
            job.downloaded = size;
            if (job.total <= 0L) {
                job.total = size;
            }
            job.error = null;
            saveState();
        }
    }

    /**
     * Expected file shape is {"jobs":[...],"words":{...},"ua":"..."}; a missing "jobs" array
     * counts as empty. If parsing fails partway, the jobs added before the failure stay in the
     * list and the file is not read again in this process.
     */
    public static void loadState(Context context) {
        synchronized (lock) {
            appContext = context.getApplicationContext();
            if (!loaded) {
                loaded = true;
                try {
                    File file = new File(context.getFilesDir(), "download_line.json");
                    if (file.exists()) {
                        JSONObject state = new JSONObject(FileText.readText(file));
                        JSONArray jobArray = state.optJSONArray("jobs");
                        if (jobArray == null) {
                            jobArray = new JSONArray();
                        }
                        int jobCount = jobArray.length();
                        for (int jobIndex = 0; jobIndex < jobCount; jobIndex++) {
                            DownloadJob job = JobParser.parse(jobArray.getJSONObject(jobIndex));
                            // a job cut off by the end of the process starts over from the queue
                            if (Intrinsics.areEqual(job.state, "running")) {
                                job.state = "queued";
                            }
                            jobs.add(job);
                        }
                        JSONObject words = state.optJSONObject("words");
                        if (words != null) {
                            Iterator<String> keys = words.keys();
                            // Each key of "words" is read once, in JSON order, into a new map with
                            // its string value.
                            OnceSequence keySequence = new OnceSequence(new IteratorSequence(1, keys));
                            Map loadedLabels = new LinkedHashMap<>();
                            for (Iterator keyIterator = keySequence.iterator(); keyIterator.hasNext();) {
                                Object key = keyIterator.next();
                                loadedLabels.put(key, words.getString((String) key));
                            }
                            // Labels are replaced only when the file has a "words" object;
                            // otherwise the built-in empty map stays.
                            labels = loadedLabels;
                        }
                        // optString returns the current value when "ua" is absent, so the default
                        // user agent survives an older file.
                        userAgent = state.optString("ua", userAgent);
                    }
                } catch (Exception exception) {
                    // an unreadable state file is ignored
                }
            }
        }
    }

    /**
     * Divides by 1,048,576 and keeps one decimal with a dot in every locale; e.g. 5,242,880 bytes
     * gives "5.0 MB". Used in log lines.
     */
    public static String formatMb(long bytes) {
        return String.format(Locale.ROOT, "%.1f MB",
                Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1.048576E06)}, 1));
    }

    // Marks the next queued job running; failed jobs whose wait is over are queued again first.
    public static DownloadJob nextJob() {
        DownloadJob next;
        synchronized (lock) {
            next = null;
            // While suspended nothing is requeued or started, and the caller gets null.
            if (!suspended) {
                long now = System.currentTimeMillis();
                ArrayList jobList = jobs;
                int jobCount = jobList.size();
                int jobIndex = 0;
                while (jobIndex < jobCount) {
                    DownloadJob job = (DownloadJob) jobList.get(jobIndex);
                    jobIndex++;
                    // retryAt equal to now already counts as over; the old error text is dropped
                    // with the requeue.
                    if (Intrinsics.areEqual(job.state, "failed") && job.retryAt <= now) {
                        job.state = "queued";
                        job.error = null;
                    }
                }
                DownloadJob queued = null;
                // Only one job changes to "running" per call: the first queued one in list order,
                // which may be one just requeued above.
                for (int queuedIndex = 0; queuedIndex < jobList.size(); queuedIndex++) {
                    DownloadJob job = (DownloadJob) jobList.get(queuedIndex);
                    if (Intrinsics.areEqual(job.state, "queued")) {
                        queued = job;
                        break;
                    }
                }
                if (queued != null) {
                    queued.state = "running";
                    // Saved at once, so after a process death loadState finds it "running" and
                    // queues it again.
                    saveState();
                    next = queued;
                }
            }
        }
        return next;
    }

    /**
     * Reads the list under lock. The percent, text and bar are taken from one shown job, and the
     * count of jobs not done and not paused is added as a suffix.
     */
    public static Notification buildSummaryNotification(Context context) {
        synchronized (lock) {
            // the running job, else the first failed one, else the first waiting one
            DownloadJob shown = findByState("running");
            if (shown == null) {
                shown = findByState("failed");
                if (shown == null) {
                    shown = findByState("queued");
                }
            }
            int active = 0;
            if (!jobs.isEmpty()) {
                int jobCount = jobs.size();
                int jobIndex = 0;
                while (jobIndex < jobCount) {
                    DownloadJob job = (DownloadJob) jobs.get(jobIndex);
                    jobIndex++;
                    if (!Intrinsics.areEqual(job.state, "done") && !Intrinsics.areEqual(job.state, "paused")
                            && ++active < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            // Example: three jobs queued, running or failed give " · 1/3"; a single active job
            // gets no suffix.
            String suffix = active > 1 ? " \u00b7 1/" + active : "";
            Notification notification;
            // Reached when the list is empty or holds only done and paused jobs: a generic title
            // with the waiting text, no bar and the finished icon.
            if (shown == null) {
                String title = (String) labels.get("title");
                String waiting = (String) labels.get("waiting");
                notification = buildNotification(context, title == null ? "StreamBox" : title,
                        waiting == null ? "" : waiting, -1, null);
            } else {
                long total = shown.total;
                int percent;
                if (total > 0L) {
                    // Example: 750 of 3,000 bytes gives 25; coerceIn keeps a count past the total
                    // at 100.
                    percent = RangesKt.coerceIn((int) (shown.downloaded * 100L / total), 0, 100);
                } else {
                    percent = -1;
                }
                String state = shown.state;
                String text;
                if (Intrinsics.areEqual(state, "failed")) {
                    // Seconds until the retry, cut to whole seconds and never below 0; e.g. 12,900
                    // ms left gives 12.
                    long seconds = (shown.retryAt - System.currentTimeMillis()) / 1000L;
                    if (seconds < 0L) {
                        seconds = 0L;
                    }
                    String template = (String) labels.get("retry");
                    if (template == null) {
                        template = "%1$s \u00b7 %2$d s";
                    }
                    String error = shown.error;
                    // The placeholders are replaced as plain text, not through String.format, so a
                    // "retry" label may put them in any order; e.g. "timeout · 12 s".
                    text = StringsKt.replace(StringsKt.replace(template, "%1$s", error == null ? "" : error, false), "%2$d",
                            String.valueOf(seconds), false);
                } else if (Intrinsics.areEqual(state, "queued")) {
                    text = (String) labels.get("waiting");
                    if (text == null) {
                        text = "";
                    }
                } else if (shown.total > 0L) {
                    // Example: 314,572,800 of 1,288,490,188 bytes gives "300 MB / 1.2 GB · 24%".
                    text = formatSize(shown.downloaded) + " / " + formatSize(shown.total) + " \u00b7 " + percent + "%";
                } else {
                    text = formatSize(shown.downloaded);
                }
                notification = buildNotification(context, shown.title, text + suffix,
                        Intrinsics.areEqual(shown.state, "running") ? percent : -1, shown.state);
            }
            return notification;
        }
    }

    /**
     * Returns the first job in list order with that state, or null; callers hold lock while it
     * walks jobs.
     */
    private static DownloadJob findByState(String state) {
        ArrayList jobList = jobs;
        int jobCount = jobList.size();
        for (int jobIndex = 0; jobIndex < jobCount; jobIndex++) {
            DownloadJob job = (DownloadJob) jobList.get(jobIndex);
            if (Intrinsics.areEqual(job.state, state)) {
                return job;
            }
        }
        return null;
    }

    /**
     * Unknown ids and finished jobs are left alone. Queued and failed jobs become paused, so
     * nextJob and the retry timer skip them until syncJobs queues them again.
     */
    public static void pauseJob(Context context, String id) {
        DownloadJob job;
        loadState(context);
        synchronized (lock) {
            ArrayList jobList = jobs;
            int jobCount = jobList.size();
            int jobIndex = 0;
            while (true) {
                if (jobIndex >= jobCount) {
                    job = null;
                    break;
                } else {
                    Object jobEntry = jobList.get(jobIndex);
                    jobIndex++;
                    if (((DownloadJob) jobEntry).id.equals(id)) {
                        job = (DownloadJob) jobEntry;
                        break;
                    }
                }
            }
            // a finished job stays finished
            if (job == null || Intrinsics.areEqual(job.state, "done")) {
                return;
            }
            // Running: the engine is asked to stop
            if (Intrinsics.areEqual(job.state, "running")) {
                // Only stopJobId is set, not stopRequested, so the engine keeps the partial file.
                // Its stop handler finds the state already "paused" and leaves it so.
                stopJobId = id;
            }
            job.state = "paused";
            saveState();
        }
    }

    /**
     * The timestamp is taken before the foreground check, so runJob's throttle also counts calls
     * that post nothing. The fixed id 7301 makes every call replace the same notification, and any
     * exception while posting is ignored.
     */
    public static void postNotification(Context context) {
        lastNotifyTime = System.currentTimeMillis();
        if (!inForeground) {
            return;
        }
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService("notification");
            nm.notify(7301, buildSummaryNotification(context));
        } catch (Exception exception) {
        }
    }

    // Writes the queue to a temporary file and moves it over the old one.
    public static void saveState() {
        Context context = appContext;
        if (context == null) {
            return;
        }
        try {
            JSONArray jobArray = new JSONArray();
            ArrayList jobList = jobs;
            int jobCount = jobList.size();
            int jobIndex = 0;
            while (jobIndex < jobCount) {
                Object jobEntry = jobList.get(jobIndex);
                jobIndex++;
                jobArray.put(((DownloadJob) jobEntry).toJson());
            }
            // Labels and user agent are stored beside the jobs so loadState can restore them after
            // a restart.
            JSONObject state = new JSONObject().put("jobs", jobArray).put("words", new JSONObject(labels))
                    .put("ua", userAgent);
            File file = new File(context.getFilesDir(), "download_line.json");
            File partFile = new File(context.getFilesDir(), "download_line.json.part");
            FileText.writeText(partFile, state.toString());
            partFile.renameTo(file);
        } catch (Exception exception) {
        }
        lastSaveTime = System.currentTimeMillis();
    }

    /**
     * Binary thresholds; GB keeps one decimal, while MB and KB are truncated by the shifts. E.g.
     * 1,572,864 gives "1 MB" and 1,610,612,736 gives "1.5 GB".
     */
    public static String formatSize(long bytes) {
        if (bytes >= 1073741824L) {
            return String.format(Locale.ROOT, "%.1f GB",
                    Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1.073741824E09)}, 1));
        }
        if (bytes >= 1048576L) {
            return (bytes >> 20) + " MB";
        }
        if (bytes >= 1024L) {
            return (bytes >> 10) + " KB";
        }
        return bytes + " B";
    }

    /**
     * Each entry of syncedJobs is a map with "id" and optionally "state", "url", "path", "title"
     * and "total". The result list follows that order; a job missing from it is dropped from the
     * queue, and its file is not deleted. Afterwards the downloads are started or the notification
     * refreshed.
     */
    public static void syncJobs(Context context, List syncedJobs, Map newLabels, String ua) {
        loadState(context);
        // the running job that has to stop after the sync
        String toStop;
        synchronized (lock) {
            // Labels are replaced even by an empty map, but a null or empty ua keeps the previous
            // user agent.
            labels = newLabels;
            if (ua != null && ua.length() != 0) {
                userAgent = ua;
            }
            ArrayList oldJobs = jobs;
            // Sized for the old list, never below 16, so building the id map does not need to
            // grow.
            int initialCap = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(oldJobs, 10));
            if (initialCap < 16) {
                initialCap = 16;
            }
            LinkedHashMap oldById = new LinkedHashMap<>(initialCap);
            int oldCount = oldJobs.size();
            int oldIndex = 0;
            while (oldIndex < oldCount) {
                Object oldEntry = oldJobs.get(oldIndex);
                oldIndex++;
                oldById.put(((DownloadJob) oldEntry).id, oldEntry);
            }
            ArrayList mergedJobs = new ArrayList<>();
            toStop = null;
            for (Map entry : (List<Map>) syncedJobs) {
                Object idAny = entry.get("id");
                String id = idAny instanceof String ? (String) idAny : null;
                if (id == null) {
                    continue;
                }
                Object stateAny = entry.get("state");
                String wanted = stateAny instanceof String ? (String) stateAny : null;
                if (wanted == null) {
                    wanted = "queued";
                }
                // A known id keeps its object, including progress, failures and retry time; only
                // the fields below are updated.
                DownloadJob job = (DownloadJob) oldById.get(id);
                if (job == null) {
                    String newUrl = (String) entry.get("url");
                    String newPath = (String) entry.get("path");
                    Object titleAny = entry.get("title");
                    String newTitle = titleAny instanceof String ? (String) titleAny : null;
                    if (newTitle == null) {
                        newTitle = "StreamBox";
                    }
                    // A new job starts paused only when "paused" is asked; any other wanted state,
                    // even "running" or "done", queues it with 0 bytes and the given total, or 0.
                    String newState = wanted.equals("paused") ? "paused" : "queued";
                    Object totalAny = entry.get("total");
                    Number totalNumber = totalAny instanceof Number ? (Number) totalAny : null;
                    long total = totalNumber != null ? totalNumber.longValue() : 0L;
                    job = new DownloadJob(id, newUrl, newPath, newTitle, newState, 0L, total, null, 0, 0L);
                }
                // A field that is absent or not a string keeps the job's current value.
                Object urlAny = entry.get("url");
                String url = urlAny instanceof String ? (String) urlAny : null;
                job.url = url == null ? job.url : url;
                Object pathAny = entry.get("path");
                String path = pathAny instanceof String ? (String) pathAny : null;
                job.path = path == null ? job.path : path;
                Object titleAny = entry.get("title");
                String title = titleAny instanceof String ? (String) titleAny : null;
                job.title = title == null ? job.title : title;
                // Pausing a running job records its id so the engine is told to stop once the lock
                // is released.
                if (wanted.equals("paused")) {
                    // a job already finished stays finished
                    if (!Intrinsics.areEqual(job.state, "done")) {
                        if (Intrinsics.areEqual(job.state, "running")) {
                            toStop = job.id;
                        }
                        job.state = "paused";
                    }
                } else if ((wanted.equals("queued") || wanted.equals("running"))
                        && (Intrinsics.areEqual(job.state, "paused") || Intrinsics.areEqual(job.state, "failed"))) {
                    job.state = "queued";
                    job.error = null;
                }
                mergedJobs.add(job);
            }
            // a running job that is gone from the panel list is stopped
            int retainCount = oldJobs.size();
            int retainIndex = 0;
            retainLoop:
            while (retainIndex < retainCount) {
                Object retainEntry = oldJobs.get(retainIndex);
                retainIndex++;
                DownloadJob oldJob = (DownloadJob) retainEntry;
                if (!mergedJobs.isEmpty()) {
                    int mergedCount = mergedJobs.size();
                    int foundIndex = 0;
                    while (foundIndex < mergedCount) {
                        Object mergedEntry = mergedJobs.get(foundIndex);
                        foundIndex++;
                        if (((DownloadJob) mergedEntry).id.equals(oldJob.id)) {
                            continue retainLoop;
                        }
                    }
                }
                // Dropping a running job also stops it; if several stops are recorded, the last
                // one is used.
                if (Intrinsics.areEqual(oldJob.state, "running")) {
                    toStop = oldJob.id;
                }
            }
            // The list is refilled in place, since jobs is a final field shared with every other
            // method.
            oldJobs.clear();
            oldJobs.addAll(mergedJobs);
            saveState();
        }
        if (toStop != null) {
            stopJobId = toStop;
            // stopRequested false makes the engine pause instead of deleting, and the partial file
            // stays. A job dropped from the list is no longer in jobs, so that change is not
            // saved.
            stopRequested = false;
        }
        // With work left, a foreground app only needs a fresh notification; otherwise
        // DownloadService is started, and any exception from starting it is ignored.
        if (hasActiveJobs()) {
            if (inForeground) {
                postNotification(context);
                return;
            }
            Intent svc = new Intent(context, DownloadService.class);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationHelper.startForegroundService(context, svc);
                    return;
                }
                context.startService(svc);
            } catch (Exception exception) {
            }
        }
    }

    // Milliseconds until the earliest failed job may try again, or null when none waits.
    public static Long nextRetryDelay() {
        Long delay;
        synchronized (lock) {
            delay = null;
            // While suspended the answer is null, as no retry is due while nothing may start.
            if (!suspended) {
                long now = System.currentTimeMillis();
                ArrayList jobList = jobs;
                ArrayList failed = new ArrayList<>();
                int jobCount = jobList.size();
                int jobIndex = 0;
                while (jobIndex < jobCount) {
                    Object jobEntry = jobList.get(jobIndex);
                    jobIndex++;
                    if (Intrinsics.areEqual(((DownloadJob) jobEntry).state, "failed")) {
                        failed.add(jobEntry);
                    }
                }
                Iterator iterator = failed.iterator();
                Long earliest;
                if (!iterator.hasNext()) {
                    earliest = null;
                } else {
                    // Keeps the smallest retryAt among failed jobs.
                    earliest = ((DownloadJob) iterator.next()).retryAt;
                    while (iterator.hasNext()) {
                        Long candidate = ((DownloadJob) iterator.next()).retryAt;
                        if (earliest.compareTo(candidate) > 0) {
                            earliest = candidate;
                        }
                    }
                }
                if (earliest != null) {
                    long left = earliest.longValue() - now;
                    // A retry time already past gives 0; e.g. retryAt 4,200 ms ahead gives 4200.
                    delay = left < 0L ? 0L : left;
                }
            }
        }
        return delay;
    }

    /**
     * Paused and done jobs do not count, so a list of only those reports no work.
     */
    public static boolean hasActiveJobs() {
        boolean active;
        synchronized (lock) {
            ArrayList jobList = jobs;
            active = false;
            if (!jobList.isEmpty()) {
                int jobCount = jobList.size();
                int jobIndex = 0;
                while (jobIndex < jobCount) {
                    DownloadJob job = (DownloadJob) jobList.get(jobIndex);
                    jobIndex++;
                    if (Intrinsics.areEqual(job.state, "queued") || Intrinsics.areEqual(job.state, "running")
                            || Intrinsics.areEqual(job.state, "failed")) {
                        active = true;
                        break;
                    }
                }
            }
        }
        return active;
    }

    // The engine: one job from disk to "done", "paused", "queued" or "failed".
    public final void runJob(Context context, DownloadJob job) {
        File file = new File(job.path);
        try {
            try {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // The bytes already on disk decide the resume point; e.g. a 10,485,760-byte
                // partial file asks for "bytes=10485760-".
                long offset = file.exists() ? file.length() : 0L;
                Pair opened = openConnection(context, job, offset);
                HttpURLConnection connection = (HttpURLConnection) opened.getFirst();
                int hops = ((Number) opened.getSecond()).intValue();
                // Only after at least one redirect, and only once after a 1 s pause: the whole
                // chain is requested again from the first URL, and the second answer is used as it
                // comes.
                if (hops > 0 && retryCodes.contains(connection.getResponseCode())) {
                    connection.disconnect();
                    Thread.sleep(1000L);
                    Pair reopened = openConnection(context, job, offset);
                    connection = (HttpURLConnection) reopened.getFirst();
                    hops = ((Number) reopened.getSecond()).intValue();
                }
                try {
                    int responseCode = connection.getResponseCode();
                    // The server refused a range starting at the file's end, so the bytes on disk
                    // are taken as the whole file.
                    if (responseCode == 416) {
                        // the range starts at the end of the file: it is complete
                        appendLog(context, job.id + "  whole already at " + formatMb(offset));
                        markDone(job, offset);
                    } else {
                        if (responseCode != 200 && responseCode != 206) {
                            // hops 0 means the first URL answered without a redirect, which the
                            // error text reports as the panel.
                            throw new IOException((hops == 0 ? "the panel" : "the file server")
                                    + " answered " + responseCode);
                        }
                        // A 200 answer ignores the range, so the file is rewritten from the start
                        // instead of appended to.
                        boolean resume = responseCode == 206 && offset > 0L;
                        if (!resume) {
                            offset = 0L;
                        }
                        long contentLength = connection.getContentLengthLong();
                        // Example: offset 10,000 and Content-Length 90,000 give a total of
                        // 100,000; without a length the job keeps its earlier total.
                        long total = contentLength > 0L ? contentLength + offset : job.total;
                        synchronized (lock) {
                            job.downloaded = offset;
                            job.total = total;
                        }
                        postNotification(context);
                        InputStream input = connection.getInputStream();
                        try {
                            FileOutputStream output = new FileOutputStream(file, resume);
                            try {
                                byte[] buffer = new byte[65536];
                                boolean finished = false;
                                // Stop and suspend are checked before each read of up to 64 KiB,
                                // so a request takes effect within one read.
                                while (!Intrinsics.areEqual(stopJobId, job.id) && !suspended) {
                                    int read = input.read(buffer);
                                    if (read < 0) {
                                        finished = true;
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                    offset += read;
                                    synchronized (lock) {
                                        job.downloaded = offset;
                                        // Any received bytes reset the failure count, so after
                                        // progress the next wait starts at 5 s again.
                                        job.failures = 0;
                                    }
                                    long now = System.currentTimeMillis();
                                    if (now - lastNotifyTime >= 1000L) {
                                        postNotification(context);
                                    }
                                    if (now - lastSaveTime >= 5000L) {
                                        synchronized (lock) {
                                            saveState();
                                        }
                                    }
                                }
                                // The loop ended on a stop or suspend, not on end of stream.
                                if (!finished) {
                                    throw new DownloadInterrupted();
                                }
                            } catch (Throwable e) {
                                // closeFinally closes the stream and keeps the first exception as
                                // the one rethrown.
                                CloseableKt.closeFinally(output, e);
                                throw e;
                            }
                            output.close();
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(input, e);
                            throw e;
                        }
                        input.close();
                        // A stream that ends before the announced total goes to the failure path
                        // and is retried later from the new file length.
                        if (total > 0L && offset < total) {
                            throw new IOException("the connection closed at " + offset + " of " + total + " bytes");
                        }
                        appendLog(context, job.id + "  landed, " + formatMb(offset));
                        markDone(job, offset);
                    }
                } catch (IOException e) {
                    // A read that fails or ends early after a stop was asked for ends as that stop.
                    if (Intrinsics.areEqual(stopJobId, job.id)) {
                        throw new DownloadInterrupted();
                    }
                    throw e;
                } finally {
                    // Runs on every path, including the 416 case and after failures.
                    connection.disconnect();
                }
            } catch (DownloadInterrupted interrupted) {
                synchronized (lock) {
                    // Set only by removeJob, so the job leaves the queue and its partial file is
                    // deleted.
                    if (stopRequested) {
                        jobs.remove(job);
                        file.delete();
                    } else if (Intrinsics.areEqual(job.state, "running")) {
                        // A state other than "running" was set by the caller, e.g. "paused" from
                        // pauseJob, and is kept.
                        job.state = suspended ? "queued" : "paused";
                    }
                    saveState();
                }
            } catch (Exception e) {
                // The logged size is the length on disk, which is where the retry will resume.
                long size = file.exists() ? file.length() : 0L;
                String message = e.getMessage();
                appendLog(context, job.id + "  failed at " + formatMb(size) + ": "
                        + (message == null ? e.getClass().getSimpleName() : message));
                synchronized (lock) {
                    // Example: the first failure waits 5 s, the third 15 s, and the twelfth and
                    // later 60 s.
                    job.failures++;
                    job.state = "failed";
                    String error = e.getMessage();
                    job.error = error == null ? e.getClass().getSimpleName() : error;
                    // the wait grows with each failure, within 5 s..60 s
                    job.retryAt = System.currentTimeMillis() + RangesKt.coerceIn(job.failures * 5000L, 5000L, 60000L);
                    saveState();
                }
            }
        } finally {
            // Both flags are reset whatever the outcome, so a stop request never carries over to
            // the next job run.
            stopJobId = null;
            stopRequested = false;
            postNotification(context);
        }
    }

    /**
     * Each line starts with a local timestamp such as "2000-01-31 13:05:09"; any error while
     * writing or trimming is ignored.
     */
    public final synchronized void appendLog(Context context, String text) {
        try {
            File file = new File(context.getFilesDir(), "downloads.log");
            FileText.appendText(file,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()) + "  " + text + "\n");
            // past 256 KiB only the last 128 KiB are kept, cut at a line start
            if (file.length() > 262144L) {
                String logText = FileText.readText(file);
                int cut = TextSearch.lastIndexOf(logText, '\n', logText.length() - 131072, 4);
                String kept;
                // When no line break is found, the whole log is emptied.
                if (cut < 0) {
                    kept = "";
                } else {
                    kept = logText.substring(cut + 1);
                }
                FileText.writeText(file, kept);
            }
        } catch (Exception exception) {
        }
    }

    // Follows up to six redirects by hand; returns the connection and the number of hops taken.
    public final Pair openConnection(Context context, DownloadJob job, long offset) throws IOException {
        URL url = new URL(job.url);
        // At most six requests are made; if the sixth still answers with a redirect,
        // IOException("too many redirects") is thrown.
        for (int hop = 0; hop < 6; hop++) {
            URLConnection opened = url.openConnection();
            HttpURLConnection connection = (HttpURLConnection) opened;
            // Redirects are followed by hand so the hop count is known and the Range and
            // User-Agent headers go along on every hop.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("User-Agent", userAgent);
            if (offset > 0L) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            // getResponseCode sends the request; each hop's code is logged.
            int responseCode = connection.getResponseCode();
            appendLog(context, job.id + "  " + (hop == 0 ? "panel" : "file server") + " " + responseCode
                    + (offset > 0L ? ", from ".concat(formatMb(offset)) : ""));
            String location = connection.getHeaderField("Location");
            // Anything that is not a 3xx with a Location header ends the chain, including a 3xx
            // without one, which runJob then rejects as an unexpected answer.
            if (300 > responseCode || responseCode >= 400 || location == null) {
                return new Pair(connection, hop);
            }
            connection.disconnect();
            // The Location is resolved against the current URL, so a path-only value keeps the
            // current scheme and host.
            url = new URL(url, location);
        }
        throw new IOException("too many redirects");
    }
}
