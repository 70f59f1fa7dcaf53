/*
 * Builds crash reports from the platform's record of past process exits (API 30+) and from fault
 * files in the app's files directory. It produces two outputs: a full report for the launch screen
 * and a single notification line. crashSummary and exitNotification each read their own key in the
 * boot preferences and limit it to the last three days to get a cutoff. Each then looks up the
 * first fatal exit after that cutoff through findExitInfoSince, reads its trace, and adds the
 * last_crash.txt entry when it is newer. Both return the newest timestamp they reported along with
 * the text, and neither writes preferences itself.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.telbemex.telbemex_player.LaunchActivity;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class CrashReport {
    /**
     * Exit reasons that findExitInfoSince counts as fatal; any other recorded reason is skipped.
     */
    public static final Set<Integer> fatalExitReasons = ArrayHelpers.setOf(new Integer[]{ApplicationExitInfo.REASON_CRASH, ApplicationExitInfo.REASON_CRASH_NATIVE, ApplicationExitInfo.REASON_ANR, ApplicationExitInfo.REASON_INITIALIZATION_FAILURE});

    /**
     * Returns the trimmed application label, or "The app" when the trimmed label is empty or
     * loading it throws.
     */
    public static String appLabel(Context context) {
        try {
            String label = StringUtils.trim(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()).toString();
            if (label.length() != 0) {
                return label;
            }
        } catch (Throwable unused) {
        }
        return "The app";
    }

    /**
     * Builds a multi-line device block with maker, model, Android release and API level. On API
     * 31+ the chip maker and model come next, followed on the same line by the ABI list. Then come
     * the graphics driver names, and last the app label and version name.
     */
    public static String buildDeviceReport(Activity activity) {
        StringBuilder report = new StringBuilder();
        report.append(Build.MANUFACTURER + " " + Build.MODEL + " · Android " + Build.VERSION.RELEASE + " ");
        report.append("(API " + Build.VERSION.SDK_INT + ")\n");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            report.append("Chip " + Build.SOC_MANUFACTURER + " " + Build.SOC_MODEL + " · ");
        }
        String[] strArr = Build.SUPPORTED_ABIS;
        StringBuilder append = report.append("ABI " + ArrayHelpers.joinToString(strArr, ", ", null, 62) + "\n");
        // Driver file names are gathered from all four EGL directories; a missing or unreadable
        // directory makes File.list return null and adds nothing.
        Iterable eglDirs = CollectionsKt.listOf(new String[]{"/vendor/lib64/egl", "/vendor/lib/egl", "/system/lib64/egl", "/system/lib/egl"});
        ArrayList entries = new ArrayList();
        Iterator it = eglDirs.iterator();
        while (it.hasNext()) {
            String[] list = new File((String) it.next()).list();
            CollectionHelper.addAll(list != null ? ArrayHelpers.listOf(list) : CollectionsKt.emptyList(), entries);
        }
        ArrayList gpus = new ArrayList();
        Iterator it2 = entries.iterator();
        while (it2.hasNext()) {
            Object element = it2.next();
            String name = (String) element;
            // Only names containing GLES or mali count as graphics drivers; toSet below removes a
            // name found in more than one directory before joining with commas.
            if (StringUtils.contains(name, "GLES", true) || StringUtils.contains(name, "mali", true)) {
                gpus.add(element);
            }
        }
        String gpu = IterableHelpers.joinToString(IterableHelpers.toList(IterableHelpers.toSet(gpus)), ", ", null, null, null, 62);
        // With no match the line reads "Graphics unknown".
        StringBuilder append2 = append.append("Graphics " + (gpu.length() == 0 ? "unknown" : gpu) + "\n");
        String appVersion = "?";
        // If the package lookup throws, the version stays "?".
        try {
            appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Throwable unused) {
        }
        return append2.append(appLabel(activity) + " " + appVersion + "\n").toString();
    }

    /**
     * Returns the first exit in the helper's list whose timestamp is strictly after cutoff and
     * whose reason is in fatalExitReasons. It returns null below API 30, without an
     * ActivityManager, when the history lookup throws, or when no exit qualifies.
     */
    public static ApplicationExitInfo findExitInfoSince(Context context, long cutoff) {
        Object exitInfo;
        Iterable historical;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityManager am = context.getSystemService(ActivityManager.class);
            if (am == null) {
                return null;
            }
            try {
                historical = ExitInfoHelper.getHistoricalProcessExitReasons(am, context.getPackageName());
            } catch (Throwable unused) {
                return null;
            }
            Iterator it = historical.iterator();
            while (true) {
                if (!it.hasNext()) {
                    exitInfo = null;
                    break;
                }
                Object element = it.next();
                ApplicationExitInfo candidate = (ApplicationExitInfo) element;
                // The comparison is strict, so passing a previously returned exit timestamp as
                // cutoff excludes that same exit.
                if (candidate.getTimestamp() > cutoff && fatalExitReasons.contains(Integer.valueOf(candidate.getReason()))) {
                    exitInfo = element;
                    break;
                }
            }
            return (ApplicationExitInfo) exitInfo;
        }
        return null;
    }

    /**
     * Extracts the main thread's block from an ANR dump: the first line starting with "main" in
     * quotes plus up to 29 lines after it, 30 in all. Without such a line, the whole trace goes
     * through take with a limit of 2000.
     */
    public static String mainThreadTrace(String trace) {
        List lines = StringUtils.lines(trace);
        Iterator it = lines.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            String start = (String) it.next();
            if (StringsKt.startsWith(start, "\"main\"", false)) {
                break;
            }
            i++;
        }
        int mainStart = i;
        if (mainStart < 0) {
            return StringUtils.take(2000, trace);
        }
        return IterableHelpers.joinToString(IterableHelpers.take(30, IterableHelpers.drop(mainStart, lines)), "\n", null, null, null, 62);
    }

    /**
     * Turns binary trace data into readable text by collecting runs of printable ASCII (codes 32
     * to 126). Each run is handed to flushSegment when a non-printable byte ends it. Scanning
     * stops once 60 segments are kept; the last open run is flushed after the loop, and the joined
     * result goes through take with 4000.
     */
    public static String printableStrings(byte[] data) {
        ArrayList robots = new ArrayList();
        StringBuilder run = new StringBuilder();
        for (byte b : data) {
            // Masking with 255 maps negative signed bytes to 128..255, so they fall outside the
            // printable range.
            int c = b & 255;
            if (32 <= c && c < 127) {
                run.append((char) c);
            } else {
                CrashReport.flushSegment(run, robots);
            }
            if (robots.size() >= 60) {
                break;
            }
        }
        CrashReport.flushSegment(run, robots);
        return StringUtils.take(4000, IterableHelpers.joinToString(robots, "\n", null, null, null, 62));
    }

    /**
     * Adds the pending run to robots only if it has at least 5 characters, is not a long
     * hex-looking string, and differs from the last kept entry; the run is cleared in every case.
     * For example, "abcd" is too short, "0123456789abcdef" is 16 hex characters and dropped, and
     * "libc.so" is kept unless it was the previous entry.
     */
    public static final void flushSegment(StringBuilder run, ArrayList robots) {
        if (run.length() >= 5) {
            String s = run.toString();
            // long runs of lowercase hex digits are dropped
            boolean isHex = s.length() >= 16;
            // Runs shorter than 16 characters are never treated as hex, so a value like "cafe1234"
            // survives.
            if (isHex) {
                int i = 0;
                while (true) {
                    if (i >= s.length()) {
                        break;
                    }
                    char ch = s.charAt(i);
                    if (Character.isDigit(ch) || ('a' <= ch && ch < 'g')) {
                        isHex = true;
                    } else {
                        isHex = false;
                        break;
                    }
                    i++;
                }
            }
            // Only consecutive duplicates are removed; the same string separated by another entry
            // is kept twice.
            if (!isHex && !Intrinsics.areEqual(robots.isEmpty() ? null : robots.get(robots.size() - 1), s)) {
                robots.add(s);
            }
        }
        run.setLength(0);
    }

    /**
     * Builds the full report shown at launch, or returns null when neither a fatal system exit nor
     * a last_crash.txt entry falls after the cutoff. The result pairs the device block and the
     * entries with newCutoff, the newest timestamp among those two sources.
     */
    public static CrashRecord crashSummary(LaunchActivity launchActivity) {
        SharedPreferences prefs = launchActivity.getSharedPreferences("telbemex_boot", 0);
        // The cutoff is the later of the stored seen_until time and three days ago (259200000 ms);
        // with nothing stored, only the last three days count.
        long cutoff = Math.max(prefs.getLong("seen_until", 0L), System.currentTimeMillis() - 259200000L);
        ArrayList top = new ArrayList();
        ApplicationExitInfo exit;
        long newCutoff = cutoff;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && (exit = findExitInfoSince(launchActivity, cutoff)) != null) {
            newCutoff = Math.max(cutoff, exit.getTimestamp());
            String line = CrashReport.formatTimestamp(exit.getTimestamp());
            // The kind text covers the four fatal reasons; for a native crash it includes the exit
            // status, labelled as the signal.
            String kindText = exit.getReason() == ApplicationExitInfo.REASON_CRASH ? "closed by an exception" : exit.getReason() == ApplicationExitInfo.REASON_CRASH_NATIVE ? EncodingUtil.concat(exit.getStatus(), "native crash, signal ") : exit.getReason() == ApplicationExitInfo.REASON_ANR ? "stopped responding" : exit.getReason() == ApplicationExitInfo.REASON_INITIALIZATION_FAILURE ? "could not start" : EncodingUtil.concat(exit.getReason(), "exit ");
            String line2 = line + " — " + kindText;

            String desc = exit.getDescription();
            if (desc != null) {
                // A blank description is treated as absent; otherwise it goes on the next line
                // through take with 500.
                if (StringUtils.isBlank(desc)) {
                    desc = null;
                }
                String text = desc;
                if (text != null) {
                    StringBuilder append = new StringBuilder().append(line2).append("\n");
                    line2 = append.append(StringUtils.take(500, text)).toString();
                }
            }

            byte[] bytes;
            try {
                // Any failure opening or reading the trace leaves bytes null, so the entry keeps
                // only its heading. On a read error the stream is closed with that error before it
                // is rethrown to the outer catch.
                InputStream stream = exit.getTraceInputStream();
                if (stream == null) {
                    bytes = null;
                } else {
                    try {
                        bytes = ByteStreamsKt.readBytes(stream);
                    } catch (Throwable readError) {
                        CloseableKt.closeFinally(stream, readError);
                        throw readError;
                    }
                    stream.close();
                }
            } catch (Throwable unused) {
                bytes = null;
            }

            if (bytes != null && bytes.length != 0) {
                StringBuilder append = new StringBuilder().append(line2).append("\n");
                String text;
                // Native traces are filtered through printableStrings, and ANR traces are cut down
                // to the main thread block. Other traces are decoded as UTF-8 and passed to take
                // with 2000.
                if (exit.getReason() == ApplicationExitInfo.REASON_CRASH_NATIVE) {
                    text = CrashReport.printableStrings(bytes);
                } else {
                    text = exit.getReason() == ApplicationExitInfo.REASON_ANR ? mainThreadTrace(new String(bytes, Charsets.UTF_8)) : StringUtils.take(2000, new String(bytes, Charsets.UTF_8));
                }
                line2 = append.append(text).toString();
            }

            top.add(line2);
        }

        // the first line of each fault file holds the time in milliseconds
        File crashFile = new File(launchActivity.getFilesDir(), "last_crash.txt");
        if (crashFile.exists()) {
            String body = "";
            try {
                body = FileUtils.readText(crashFile);
            } catch (Throwable unused) {
            }

            Long parsed = StringsKt.toLongOrNull(StringUtils.substringBeforeChar(body, '\n'));
            // A missing or unreadable file, or a first line that is not a number, gives time 0,
            // which is never after the cutoff.
            long when = parsed != null ? parsed : 0L;
            if (when > cutoff) {
                newCutoff = Math.max(newCutoff, when);
                // Everything after the first line follows "on thread", passed through take with
                // 3000.
                top.add(CrashReport.formatTimestamp(when) + " — exception on thread " + StringUtils.take(3000, StringUtils.substringAfterChar(body, '\n')));
            }
        }

        // The player fault entry and the pending note are reported only together with at least one
        // entry above.
        if (top.isEmpty()) {
            return null;
        }

        // An entry from last_player_fault.txt is added when it is after the cutoff, but it does
        // not move newCutoff.
        File zygote = new File(launchActivity.getFilesDir(), "last_player_fault.txt");
        if (zygote.exists()) {
            String body = "";
            try {
                body = FileUtils.readText(zygote);
            } catch (Throwable unused) {
            }

            Long parsed = StringsKt.toLongOrNull(StringUtils.substringBeforeChar(body, '\n'));
            long when = parsed != null ? parsed : 0L;
            if (when > cutoff) {
                top.add(CrashReport.formatTimestamp(when) + " — lived through, on thread " + StringUtils.take(1200, StringUtils.substringAfterChar(body, '\n')));
            }
        }

        // The pending flag puts its note first, ahead of every dated entry.
        if (prefs.getBoolean("pending", false)) {
            top.add(0, "It closed before its first picture. This start draws the simpler way.");
        }

        // Entries are separated by blank lines below the device block.
        return new CrashRecord(newCutoff, buildDeviceReport(launchActivity) + "\n" + IterableHelpers.joinToString(top, "\n\n", null, null, null, 62));
    }

    /**
     * Formats in the device's default time zone with Locale.US digits; creating a new formatter
     * per call means no SimpleDateFormat instance is shared between threads.
     */
    public static String formatTimestamp(long millis) {
        String format = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)).format(new Date(millis));

        return format;
    }

    /**
     * Builds a one-line notification summary as a map with "line" (passed through take with 255)
     * and "until". It returns null when nothing after the cutoff is found. It reads its own
     * told_until key, so the launch report and the notification keep independent cutoffs.
     */
    public static Map exitNotification(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("telbemex_boot", 0);
        long last = Math.max(prefs.getLong("told_until", 0L), System.currentTimeMillis() - 259200000L);

        String summary = null;
        long when = 0L;
        ApplicationExitInfo exit;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && (exit = findExitInfoSince(context, last)) != null) {
            when = exit.getTimestamp();
            // These kind labels are shorter than crashSummary's, because every part ends up on one
            // line joined by " · ".
            String kind = exit.getReason() == ApplicationExitInfo.REASON_CRASH ? "exception" : exit.getReason() == ApplicationExitInfo.REASON_CRASH_NATIVE ? EncodingUtil.concat(exit.getStatus(), "native crash sig ") : exit.getReason() == ApplicationExitInfo.REASON_ANR ? "ANR" : exit.getReason() == ApplicationExitInfo.REASON_INITIALIZATION_FAILURE ? "could not start" : EncodingUtil.concat(exit.getReason(), "exit ");
            ArrayList lines = CollectionsKt.arrayListOf(new String[]{kind});
            String desc = exit.getDescription();
            if (desc != null) {
                // A description is kept only if it is non-empty after trimming, and it goes
                // through take with 80.
                String text = StringUtils.trim(desc).toString();
                if (text.length() > 0) {
                    lines.add(StringUtils.take(80, text));
                }
            }

            byte[] trace;
            try {
                InputStream stream = exit.getTraceInputStream();
                if (stream == null) {
                    trace = null;
                } else {
                    try {
                        trace = ByteStreamsKt.readBytes(stream);
                    } catch (Throwable readError) {
                        CloseableKt.closeFinally(stream, readError);
                        throw readError;
                    }
                    stream.close();
                }
            } catch (Throwable unused) {
                trace = null;
            }

            if (trace != null && trace.length != 0) {
                if (exit.getReason() == ApplicationExitInfo.REASON_ANR) {
                    // For an ANR, the main thread block is reduced to at most three frames,
                    // preferring Java "at " frames over "native: " ones.
                    Iterable traceLines = StringUtils.lines(mainThreadTrace(new String(trace, Charsets.UTF_8)));
                    ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(traceLines, 10));
                    for (Object item : traceLines) {
                        trimmed.add(StringUtils.trim((String) item).toString());
                    }

                    ArrayList javaFrames = new ArrayList();
                    for (Object item : trimmed) {
                        if (StringsKt.startsWith((String) item, "at ", false)) {
                            javaFrames.add(item);
                        }
                    }
                    List topJavaFrames = IterableHelpers.take(3, javaFrames);
                    ArrayList own = new ArrayList(CollectionsKt.collectionSizeOrDefault(topJavaFrames, 10));
                    for (Object item : topJavaFrames) {
                        // Drops "at " and everything from "(" on; for example, "at
                        // a.b.C.run(C.java:5)" becomes "a.b.C.run". An 80-character name keeps its
                        // last 70 characters, taken as the substring from index 10.
                        String frame = StringUtils.substringBeforeChar(StringsKt.removePrefix((String) item, "at "), '(');
                        int length = frame.length();
                        // keep at most the last 70 characters
                        int keep = 70;
                        if (70 > length) {
                            keep = length;
                        }
                        own.add(frame.substring(length - keep));
                    }

                    ArrayList nativeFrames = new ArrayList();
                    for (Object item : trimmed) {
                        if (StringsKt.startsWith((String) item, "native: ", false)) {
                            nativeFrames.add(item);
                        }
                    }
                    List topNativeFrames = IterableHelpers.take(3, nativeFrames);
                    ArrayList nativeNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(topNativeFrames, 10));
                    for (Object item : topNativeFrames) {
                        String frame = (String) item;
                        // A native frame keeps only the text after its last "/", then the part
                        // before " (BuildId", passed through take with 60.
                        int slash = frame.lastIndexOf('/', frame.length() - 1);
                        if (slash != -1) {
                            frame = frame.substring(slash + 1, frame.length());
                        }
                        nativeNames.add(StringUtils.take(60, StringUtils.substringBefore(frame, " (BuildId")));
                    }

                    // Java frames are used whenever any were found; either list keeps the dump's
                    // order when joined with " < ".
                    ArrayList chosen = own.isEmpty() ? nativeNames : own;
                    if (!chosen.isEmpty()) {
                        lines.add("main: ".concat(IterableHelpers.joinToString(chosen, " < ", null, null, null, 62)));
                    }
                } else if (exit.getReason() == ApplicationExitInfo.REASON_CRASH_NATIVE) {
                    Iterable stringLines = StringUtils.lines(CrashReport.printableStrings(trace));
                    ArrayList libraries = new ArrayList();
                    for (Object item : stringLines) {
                        String line = (String) item;
                        // For a native crash, printable lines naming a .so file or starting with
                        // Abort are kept. Each is reduced to the part after its last "/" and
                        // capped by take at 60, and the first four distinct ones are listed.
                        if (StringUtils.contains(line, ".so", false) || StringsKt.startsWith(line, "Abort", false)) {
                            libraries.add(item);
                        }
                    }

                    ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(libraries, 10));
                    for (Object item : libraries) {
                        String name = (String) item;
                        int slash = name.lastIndexOf('/', name.length() - 1);
                        if (slash != -1) {
                            name = name.substring(slash + 1, name.length());
                        }
                        names.add(StringUtils.take(60, name));
                    }

                    List distinct = IterableHelpers.take(4, IterableHelpers.toList(IterableHelpers.toSet(names)));
                    if (!distinct.isEmpty()) {
                        lines.add(IterableHelpers.joinToString(distinct, ", ", null, null, null, 62));
                    }
                }
            } else if (exit.getReason() == ApplicationExitInfo.REASON_ANR) {
                // An ANR with no readable trace says "no trace"; other reasons simply omit the
                // trace part.
                lines.add("no trace");
            }

            summary = IterableHelpers.joinToString(lines, " · ", null, null, null, 62);
        }

        File crashFile = new File(context.getFilesDir(), "last_crash.txt");
        if (crashFile.exists()) {
            String body = "";
            try {
                body = FileUtils.readText(crashFile);
            } catch (Throwable unused) {
            }

            Long parsed = StringsKt.toLongOrNull(StringUtils.substringBeforeChar(body, '\n'));
            long crashTime = parsed != null ? parsed : 0L;
            // The crash file is used when it is after the cutoff and, if an exit summary exists,
            // no more than 10 seconds older than that exit; it then replaces the summary. For
            // example, an exit at 100000 with a file time of 95000 gives the file's summary with
            // until 100000. A file time of 85000 keeps the exit summary instead.
            if (crashTime > last && (summary == null || crashTime >= when - 10000L)) {
                when = Math.max(when, crashTime);
                // Taking the text after the second newline skips the time line and the line after
                // it; blank lines in the rest are dropped below.
                Iterable bodyLines = StringUtils.lines(StringUtils.substringAfterChar(StringUtils.substringAfterChar(body, '\n'), '\n'));
                ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(bodyLines, 10));
                for (Object item : bodyLines) {
                    trimmed.add(StringUtils.trim((String) item).toString());
                }

                ArrayList kept = new ArrayList();
                for (Object item : trimmed) {
                    if (((String) item).length() > 0) {
                        kept.add(item);
                    }
                }

                String first = (String) (kept.isEmpty() ? null : kept.get(0));
                // The first non-blank line serves as the headline, or "?" if there is none, passed
                // through take with 120.
                String own = StringUtils.take(120, first == null ? "?" : first);

                // prefer the app's own frame, else the first frame of any kind
                String frame = null;
                for (Object item : kept) {
                    if (StringsKt.startsWith((String) item, "at com.telbemex.", false)) {
                        frame = (String) item;
                        break;
                    }
                }
                if (frame == null) {
                    for (Object item : kept) {
                        if (StringsKt.startsWith((String) item, "at ", false)) {
                            frame = (String) item;
                            break;
                        }
                    }
                }

                // The result reads "exception · headline · frame", with the frame passed through
                // take with 100 after removing "at ". When no frame line exists, it is just
                // "exception · headline".
                summary = "exception · ".concat(frame != null ? own + " · " + StringUtils.take(100, StringsKt.removePrefix(frame, "at ")) : own);
            }
        }

        if (summary == null) {
            return null;
        }

        // The device name is inserted after the summary's first part, and the rest follows, with
        // empty parts dropped. For example, "ANR · main: a.B.run" becomes "ANR · Maker Model ·
        // main: a.B.run", with the chip model added on API 31+.
        String kindPart = StringUtils.substringBefore(summary, " · ");
        StringBuilder device = new StringBuilder();
        device.append(Build.MANUFACTURER + " " + Build.MODEL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            device.append(" " + Build.SOC_MODEL);
        }

        Iterable parts = CollectionsKt.listOf(new String[]{kindPart, device.toString(), StringsKt.substringAfter(summary, " · ", "")});
        ArrayList nonEmpty = new ArrayList();
        for (Object item : parts) {
            if (((String) item).length() > 0) {
                nonEmpty.add(item);
            }
        }

        Pair[] entries = new Pair[2];
        String chip = StringUtils.take(255, IterableHelpers.joinToString(nonEmpty, " · ", null, null, null, 62));
        entries[0] = new Pair("line", chip);
        // until is the newest timestamp among the exit and crash file that were used.
        Long until = when;
        entries[1] = new Pair("until", until);
        return MapsKt.mapOf(entries);
    }
}
