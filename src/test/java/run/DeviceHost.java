package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.database.Cursor;
import android.os.Process;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device part of the start: what a phone gives the app and Robolectric leaves empty. Its memory
 * and file systems are this machine's, the app is signed (with a debug key, run/debug.keystore), it
 * declares picture-in-picture and moves the activity in and out of it as the system does, its
 * download manager fetches what it is given, and it keeps the app's log where the logcat stand-in
 * (stubs/bin/logcat) reads it.
 */
public final class DeviceHost {
    /** The device log, in logcat's "time" format; stubs/bin/logcat reads it from the same place. */
    static final File LOG = new File("target/device.log");
    private static boolean pip;
    private static int frontTask = -1;
    private static final Set<Long> fetched = new HashSet<>();
    /**
     * removed and ended are shared with the fetch threads, hence the concurrent collections.
     * fetched is used only by downloads.
     */
    private static final Set<Long> removed = ConcurrentHashMap.newKeySet();
    private static final Queue<Long> ended = new ConcurrentLinkedQueue<>();

    /** Before the launch: memory, file systems, features, the process id and the log's clock. */
    public static void boot(Application app) throws Exception {
        // Static state outlives a run within one JVM, so every boot clears it first.
        pip = false;
        frontTask = -1;
        fetched.clear();
        removed.clear();
        ended.clear();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // meminfo reports kB. For example, "MemTotal: 16318480 kB" becomes 16710123520 bytes.
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            String[] field = line.split("\\s+");
            if (field[0].equals("MemTotal:")) {
                memory.totalMem = Long.parseLong(field[1]) * 1024;
            } else if (field[0].equals("MemAvailable:")) {
                memory.availMem = Long.parseLong(field[1]) * 1024;
            }
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        for (String line : Files.readAllLines(Paths.get("/proc/mounts"))) {
            // The second field of a mounts line is the mount point. fileSystem skips any mount
            // that reports zero total space.
            fileSystem(new File(line.split(" ")[1]));
        }
        fileSystem(app.getDataDir());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        // Matches the pid to this JVM, so the pid in the log head is that of the real process.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        // From this point items carry a timeString. Items logged earlier have none, and writeLog
        // skips them.
        ShadowLog.setTimeSupplier(() -> new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = DeviceHost.class.getResourceAsStream("debug.keystore")) {
            // This password and the androiddebugkey alias are the standard values of the Android
            // debug keystore.
            keys.load(in, "android".toCharArray());
        }
        Signature[] signers = {new Signature(keys.getCertificate("androiddebugkey").getEncoded())};
        PackageInfo self = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Both the older signatures field and signingInfo are filled, so code reading either API
        // sees the same certificate.
        self.signatures = signers;
        self.signingInfo = new SigningInfo();
        shadowOf(self.signingInfo).setSignatures(signers);
    }

    private static void fileSystem(File root) {
        int block = ShadowStatFs.BLOCK_SIZE;
        if (root.getTotalSpace() > 0) {
            // Counts are bytes divided by the ShadowStatFs block size, rounded down.
            ShadowStatFs.registerStats(root, (int) (root.getTotalSpace() / block),
                    (int) (root.getFreeSpace() / block), (int) (root.getUsableSpace() / block));
        }
    }

    /**
     * Writes what was logged so far as the device keeps it: one line per line of a message. Lines
     * from before the log's clock was set (Robolectric's own start) are left out.
     */
    public static void writeLog() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.timeString == null) {
                continue;
            }
            // Priorities run from 2 (VERBOSE) to 7 (ASSERT), so type - 2 indexes "VDIWEF". The pid
            // is padded to five columns, as logcat does.
            String head = String.format("%s %c/%s(%5d): ", item.timeString, "VDIWEF".charAt(item.type - 2), item.tag, Process.myPid());
            String text = item.throwable == null ? item.msg : item.msg + "\n" + Log.getStackTraceString(item.throwable);
            for (String line : text.split("\n")) {
                sb.append(head).append(line).append('\n');
            }
        }
        LOG.getParentFile().mkdirs();
        Files.write(LOG.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Picture-in-picture as the system would set it (the start's "pip true|false" line). */
    public static void setPip(Activity activity, boolean on) {
        // Writes the shadow's field directly, so no mode-change callback fires here. turn delivers
        // that callback.
        ReflectionHelpers.setField(shadowOf(activity), "isInPictureInPictureMode", on);
    }

    /**
     * The system's part after each step: the task moved to the front leaves picture-in-picture, and
     * the activity is told of each change of its mode.
     */
    public static void turn(Activity activity) throws Exception {
        downloads(activity.getApplication());
        // A moveTaskToFront on this task since the last step takes the activity out of
        // picture-in-picture.
        if (frontTask == activity.getTaskId()) {
            setPip(activity, false);
        }
        // Cleared every step, so a single move affects only the turn that follows it.
        frontTask = -1;
        // pip mirrors the mode last reported, so the callback fires exactly once per real change.
        if (activity.isInPictureInPictureMode() != pip) {
            pip = !pip;
            activity.onPictureInPictureModeChanged(pip, activity.getResources().getConfiguration());
        }
    }

    /**
     * The system's download manager: each request it was given is fetched on its own thread, with its
     * headers, to its destination, and its end is broadcast. A removed request is stopped.
     */
    private static void downloads(Application app) {
        DownloadManager manager = app.getSystemService(DownloadManager.class);
        ShadowDownloadManager shadow = shadowOf(manager);
        Set<Long> listed = new HashSet<>();
        // Every id the download manager still lists. Removed requests no longer appear.
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                listed.add(cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)));
            }
        }
        for (long id : listed) {
            // add returns true only for a new id, so each request gets exactly one fetch thread.
            if (fetched.add(id)) {
                ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(id));
                request.setStatus(DownloadManager.STATUS_PENDING);
                // -1 marks the size as unknown until the response arrives.
                request.setTotalSize(-1);
                new Thread(() -> fetch(id, request), "download " + id).start();
            }
        }
        // A fetched id missing from the query was removed. Its thread stops at the next read and
        // deletes the file.
        for (long id : fetched) {
            if (!listed.contains(id)) {
                removed.add(id);
            }
        }
        // Completion broadcasts are sent from the calling thread, one step after the fetch ends,
        // never from the fetch thread.
        for (Long id; (id = ended.poll()) != null; ) {
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .setPackage(app.getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, (long) id));
        }
    }

    private static void fetch(long id, ShadowDownloadManager.ShadowRequest request) {
        File to = new File(request.getDestination().getPath());
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            if (http instanceof HttpsURLConnection) {
                ((HttpsURLConnection) http).setSSLSocketFactory(SSLContext.getDefault().getSocketFactory());
            }
            for (Pair<String, String> header : request.getRequestHeaders()) {
                http.setRequestProperty(header.first, header.second);
            }
            to.getParentFile().mkdirs();
            try (InputStream in = http.getInputStream(); OutputStream out = new FileOutputStream(to)) {
                // getContentLengthLong is -1 when no length is sent. The total is then set from
                // the bytes actually read.
                request.setTotalSize(http.getContentLengthLong());
                request.setStatus(DownloadManager.STATUS_RUNNING);
                byte[] buffer = new byte[16384];
                long done = 0;
                // Removal is checked before every read, so a removed download stops within one 16
                // KiB chunk.
                for (int n; !removed.contains(id) && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    request.setBytesSoFar(done += n);
                }
                if (request.getTotalSize() < 0) {
                    request.setTotalSize(done);
                }
            }
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (Exception e) {
            // Any exception marks the request failed, including an HTTP status of 400 or above,
            // for which getInputStream throws.
            request.setStatus(DownloadManager.STATUS_FAILED);
        }
        // A removed request leaves no file and no broadcast. Any other request, successful or
        // failed, is queued for the next turn to broadcast.
        if (removed.contains(id)) {
            to.delete();
        } else {
            ended.add(id);
        }
    }

    /** The activity manager of the device: it sees a task moved to the front. */
    @Implements(ActivityManager.class)
    public static class Tasks extends ShadowActivityManager {
        @Implementation
        protected void moveTaskToFront(int taskId, int flags) {
            // Only records the task here. turn applies the effect at the next step.
            frontTask = taskId;
        }
    }
}
