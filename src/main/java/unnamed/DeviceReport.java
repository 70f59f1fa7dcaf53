/*
 * Builds plain-text diagnostics for a bug report: a device summary with display mode, HDR types
 * and video decoders, and this process's recent logcat output. readLogcatSince runs logcat through
 * runLogcat, which returns null on any failure so the caller can fall back to a broader query. It
 * then drops lines whose tag is in IGNORED_TAGS, collapses runs of repeated messages and trims
 * long logs to a head and a tail.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.view.Display;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class DeviceReport {
    /**
     * readLogcatSince drops any line whose parsed tag is in this set; tags starting with "VRI["
     * are dropped by a separate prefix check.
     */
    public static final Set<String> IGNORED_TAGS = ArrayHelpers.setOf(new String[]{"ViewRootImpl",
            "InputMethodManager", "IMM", "InsetsController", "InputEventReceiver", "ImeTracker", "HandWritingStub",
            "ScrollerOptimizationManager", "DecorView", "WindowOnBackDispatcher", "VRI", "InputTransport",
            "MSHandlerLifeCycle"});

    /**
     * Starts from CrashReport.buildDeviceReport, then adds the television and renderer line. The
     * display and decoder sections each sit in their own try that swallows any Throwable, so one
     * failing never stops the other or the report; text appended before a failure stays in.
     */
    public static String describeDevice(Activity reference, boolean leanback, boolean renderingOnSkia) {
        String report = CrashReport.buildDeviceReport(reference);
        StringBuilder clauses = new StringBuilder().append(report).append("Television ");
        clauses.append(leanback ? "yes" : "no");
        clauses.append(" \u00b7 renderer ");
        clauses.append(renderingOnSkia ? "Skia" : "Impeller");
        clauses.append("\n");
        StringBuilder sb = new StringBuilder();
        sb.append(clauses);
        try {
            // API 30 (R) and later use Activity.getDisplay; older releases use the window
            // manager's default display.
            Display d = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ? reference.getDisplay() : reference.getWindowManager().getDefaultDisplay();
            if (d != null) {
                Display.Mode m = d.getMode();
                // Locale.US forces a decimal point and two places, so the refresh rate prints as,
                // for example, "60.00 Hz" whatever the device locale.
                sb.append("Display " + m.getPhysicalWidth() + "x" + m.getPhysicalHeight() + " @ " + String.format(Locale.US, "%.2f", m.getRefreshRate()) + " Hz");
                Display.HdrCapabilities hdr = d.getHdrCapabilities();
                int[] types = (hdr != null) ? hdr.getSupportedHdrTypes() : null;
                // The HDR part is added only when at least one type is reported; types {2, 3} give
                // " · HDR types 2,3".
                if (types != null && types.length != 0) {
                    StringBuilder allStringBuilder = new StringBuilder();
                    StringBuilder stringBuilder = allStringBuilder.append((CharSequence)"");
                    int now = 0;
                    int count = types.length;
                    int index = 0;
                    while (index < count) {
                        int type = types[index];
                        now++;
                        index++;
                        int i = now;
                        // A comma goes before every type except the first.
                        if (i > 1) {
                            stringBuilder.append((CharSequence)",");
                        }
                        stringBuilder.append((CharSequence)String.valueOf(type));
                    }
                    allStringBuilder.append((CharSequence)"");
                    StringBuilder hdrBldr = allStringBuilder;
                    sb.append(" \u00b7 HDR types ".concat(hdrBldr.toString()));
                }
                // Ends the display line whether or not HDR types were appended.
                sb.append("\n");
            }
        } catch (Throwable p) {
        }
        try {
            // Only these five MIME types are reported; codec types are lowercased before the
            // lookup.
            List<String> mimes = CollectionsKt.listOf(new String[]{"video/avc", "video/hevc", "video/mpeg2",
                    "video/x-vnd.on2.vp9", "video/av01"});
            // LinkedHashMap keeps each MIME type in the order its first decoder was found, which
            // sets the order of the output lines.
            LinkedHashMap<String, List<String>> per = new LinkedHashMap<>();
            MediaCodecInfo[] infos = new MediaCodecList(0).getCodecInfos();
            for (MediaCodecInfo mci : infos) {
                // Encoders are skipped; a decoder that supports several listed types is listed
                // under each one.
                if (!mci.isEncoder()) {
                    String[] supportedTypes = mci.getSupportedTypes();
                    for (String type : supportedTypes) {
                        String lower = type.toLowerCase(Locale.US);
                        String mime = lower;
                        if (mimes.contains(lower)) {
                            List<String> list = per.get(mime);
                            if (list == null) {
                                ArrayList<String> arrayList = new ArrayList<>();
                                List<String> arrayList2 = arrayList;
                                per.put(mime, arrayList2);
                                list = arrayList2;
                            }
                            list.add(mci.getName());
                        }
                    }
                }
            }
            Set<Map.Entry<String, List<String>>> entrySet = per.entrySet();
            for (Map.Entry<String, List<String>> entry : entrySet) {
                // One line per MIME type with "video/" stripped, for example "Decoders hevc:
                // name1, name2".
                sb.append("Decoders " + StringsKt.removePrefix(entry.getKey(), "video/") + ": " + IterableHelpers.joinToString(entry.getValue(), ", ", null, null, null, 62) + "\n");
            }
        } catch (Throwable p2) {
        }
        return sb.toString();
    }

    /**
     * since is epoch milliseconds, formatted in local time to match logcat's -T argument. It first
     * asks for this process's lines from that time on; if that fails, it takes the last 1500 lines
     * of all processes; if both fail, the result is a single placeholder line.
     */
    public static List<String> readLogcatSince(long since) {
        String timestamp = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(since));
        List<String> output = runLogcat(CollectionsKt.listOf(new String[]{"logcat", "-d", "-v", "time", "--pid", String.valueOf(android.os.Process.myPid()), "-T", timestamp}));
        if (output == null && (output = runLogcat(CollectionsKt.listOf(new String[]{"logcat", "-d", "-v", "time", "-t", "1500"}))) == null) {
            return CollectionsKt.listOf("(the log could not be read)");
        }
        String collapsed;
        ArrayList<String> result = new ArrayList<>();
        int repeated = 0;
        String lastKept = "";
        Iterator<String> iterator = output.iterator();
        while (iterator.hasNext()) {
            String line = iterator.next();
            // Captures the tag of a "time"-format line: "MM-dd HH:mm:ss.SSS W/Tag( pid): text"
            // gives "Tag", trimmed below.
            Pattern compile = Pattern.compile("^\\S+ \\S+ [VDIWEF]/([^(:]+)");
            Matcher match = compile.matcher(line);
            MatcherMatchResult match2 = !match.find(0) ? null : new MatcherMatchResult(match, line);
            // Lines that don't match get an empty tag, which is not ignored, so they are kept.
            if (match2 == null || (collapsed = match2.getGroups().get(1)) == null || (collapsed = StringUtils.trimmed(collapsed).toString()) == null) {
                collapsed = "";
            }
            if (!IGNORED_TAGS.contains(collapsed) && !StringsKt.startsWith(collapsed, "VRI[", false)) {
                String logLine = line;
                // The comparison key is the text after the first "): ", or the whole line when
                // that marker is missing.
                String collapsed2 = StringsKt.substringAfter(logLine, "): ", logLine);
                // For the VLC tag, each run of digits becomes "#" in the key only, so messages
                // that differ just in numbers count as repeats; the kept line is unchanged.
                if (collapsed.equals("VLC")) {
                    Pattern compile2 = Pattern.compile("[0-9]+");
                    collapsed2 = compile2.matcher(collapsed2).replaceAll("#");
                }
                // Consecutive duplicates are counted, not kept: three identical messages give the
                // first line plus "… the same 2× more".
                if (collapsed2.equals(lastKept)) {
                    repeated++;
                } else {
                    if (repeated > 0) {
                        result.add("    … the same " + repeated + "× more");
                    }
                    result.add(logLine);
                    lastKept = collapsed2;
                    repeated = 0;
                }
            }
        }
        // Flushes the count for a run that lasts to the end of the log.
        if (repeated > 0) {
            result.add("    … the same " + repeated + "× more");
        }
        if (result.size() <= 360) {
            return result;
        }
        // Long logs keep their first 120 and last 240 lines.
        List<String> head = IterableHelpers.take(120, result);
        // The marker counts the dropped lines: 500 kept lines give 120, "… 140 lines left out …",
        // then the last 240.
        List<String> infix = CollectionsKt.plus(head, "… " + (result.size() - 360) + " lines left out …");
        int size = result.size();
        List<String> tail;
        if (240 >= size) {
            tail = IterableHelpers.toList(result);
        } else {
            ArrayList<String> destination = new ArrayList<>(240);
            for (int j = size - 240; j < size; j++) {
                destination.add(result.get(j));
            }
            tail = destination;
        }
        return CollectionsKt.plus(infix, tail);
    }

    /**
     * Runs the command with stderr merged into stdout and reads every line as UTF-8. It returns
     * the lines only when the exit code is 0, there is at least one line, and the last line
     * doesn't start with "logcat: ". Otherwise, or on any Throwable, it returns null.
     */
    public static ArrayList<String> runLogcat(List<String> args) {
        try {
            Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
            InputStream inputStream = p.getInputStream();
            Charset charset = Charsets.UTF_8;
            ArrayList<String> lines = StreamUtils.readLines(new BufferedReader(new InputStreamReader(inputStream, charset), 8192));
            // waitFor runs only after the output has been fully read, so the child never blocks on
            // a full pipe.
            if (p.waitFor() == 0 && !lines.isEmpty() && !StringsKt.startsWith(CollectionsKt.last(lines), "logcat: ", false)) {
                return lines;
            }
        } catch (Throwable p2) {
        }
        return null;
    }
}
