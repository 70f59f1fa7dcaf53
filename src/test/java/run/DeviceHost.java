package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device part of the start: what a phone gives the app and Robolectric leaves empty. Its memory
 * and file systems are this machine's, it declares picture-in-picture and moves the activity in and
 * out of it as the system does, and it keeps the app's log where the logcat stand-in
 * (stubs/bin/logcat) reads it.
 */
public final class DeviceHost {
    /** The device log, in logcat's "time" format; stubs/bin/logcat reads it from the same place. */
    static final File LOG = new File("target/device.log");
    private static boolean pip;
    private static int frontTask = -1;

    /** Before the launch: memory, file systems, features, the process id and the log's clock. */
    public static void boot(Application app) throws Exception {
        pip = false;
        frontTask = -1;
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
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
            fileSystem(new File(line.split(" ")[1]));
        }
        fileSystem(app.getDataDir());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        ShadowLog.setTimeSupplier(() -> new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()));
    }

    private static void fileSystem(File root) {
        int block = ShadowStatFs.BLOCK_SIZE;
        if (root.getTotalSpace() > 0) {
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
        ReflectionHelpers.setField(shadowOf(activity), "isInPictureInPictureMode", on);
    }

    /**
     * The system's part after each step: the task moved to the front leaves picture-in-picture, and
     * the activity is told of each change of its mode.
     */
    public static void turn(Activity activity) {
        if (frontTask == activity.getTaskId()) {
            setPip(activity, false);
        }
        frontTask = -1;
        if (activity.isInPictureInPictureMode() != pip) {
            pip = !pip;
            activity.onPictureInPictureModeChanged(pip, activity.getResources().getConfiguration());
        }
    }

    /** The activity manager of the device: it sees a task moved to the front. */
    @Implements(ActivityManager.class)
    public static class Tasks extends ShadowActivityManager {
        @Implementation
        protected void moveTaskToFront(int taskId, int flags) {
            frontTask = taskId;
        }
    }
}
