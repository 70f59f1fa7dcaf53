/*
 * Serves method calls from the Flutter side of the app against one MainActivity, with kind
 * choosing which set of methods the instance answers. Kind 0 handles trailer, notification,
 * memory, storage, renderer, diagnostics and crash-bookkeeping calls, and any other kind handles
 * picture-in-picture calls. Most recognised methods reply through result inline on the calling
 * thread, diagLog instead hands result to a background task, and unknown names fall through to
 * notImplemented. Branches read flags kept on the activity, such as cachedPipSupport and
 * autoEnterPip, and setAutoEnter writes autoEnterPip so that a later enter call builds its
 * parameters from it. Failures from platform calls are caught and turned into a false, null or
 * empty reply rather than an error.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;

import com.telbemex.telbemex_player.MainActivity;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.io.File;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityMethodHandler implements MethodCallHandler {
    /**
     * Picks the method set in onMethodCall: 0 selects the general methods, every other value the
     * picture-in-picture ones.
     */
    public final int kind;
    public final MainActivity activity;

    public ActivityMethodHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodResult result) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Dereferences call so that a null call fails here with NullPointerException
                // before any branch runs.
                call.getClass();
                Object arg = call.arguments;
                switch (call.method) {
                    case "openTrailer": {
                        // A non-string or null argument becomes null, which skips straight to a
                        // false reply.
                        String videoId = arg instanceof String ? (String) arg : null;
                        activity.getClass();
                        boolean opened = false;
                        if (videoId != null) {
                            Pattern youtubeIdFormat = Pattern.compile("");
                            youtubeIdFormat.getClass();
                            // matches() requires the whole id to fit the format, so no intent is
                            // built for a partial match.
                            if (youtubeIdFormat.matcher(videoId).matches()) {
                                Uri uri = Uri.parse("https://www.youtube.com/watch?v=".concat(videoId));
                                // Tries the TV package first and the phone package second; the
                                // break after the first successful start stops the loop, so at
                                // most one app opens.
                                for (String packageName : CollectionsKt.listOf(new String[]{
                                        "com.google.android.youtube.tv", "com.google.android.youtube"})) {
                                    try {
                                        // Restricting the view intent to one package makes a
                                        // missing app throw ActivityNotFoundException, which is
                                        // caught so the loop moves on to the next package.
                                        activity.startActivity(new Intent("android.intent.action.VIEW", uri)
                                                .setPackage(packageName));
                                        opened = true;
                                        break;
                                    } catch (ActivityNotFoundException | SecurityException ignored) {
                                    }
                                }
                            }
                        }
                        // Replies false when the argument is not a string, the id does not match,
                        // or neither package could be started.
                        result.success(opened);
                        return;
                    }
                    case "askNotifications":
                        // The POST_NOTIFICATIONS runtime permission exists only from Android 13
                        // (TIRAMISU), so older versions make no request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Television devices are never asked; 0 is
                            // PackageManager.PERMISSION_GRANTED, so the request is made only while
                            // the permission is not yet granted.
                            if (!activity.isTelevision()
                                    && activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                                // 7303 is the request code that the activity's permission-result
                                // callback receives.
                                activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 7303);
                            }
                        } else {
                            activity.getClass();
                        }
                        // Replies at once, without waiting for the user's answer to the permission
                        // dialog.
                        result.success(null);
                        return;
                    case "totalMemory": {
                        Object systemService = activity.getSystemService("activity");
                        systemService.getClass();
                        ActivityManager manager = (ActivityManager) systemService;
                        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                        manager.getMemoryInfo(info);
                        // totalMem is the device's total memory in bytes, sent as a long.
                        result.success(info.totalMem);
                        return;
                    }
                    case "renderer":
                        // Answers "skia" only when the cached flag is exactly Boolean.TRUE; false
                        // or a null cache both give "impeller".
                        result.success(Intrinsics.areEqual(activity.cachedPipSupport, Boolean.TRUE) ? "skia" : "impeller");
                        return;
                    case "freeSpace": {
                        // A missing or non-string argument falls back to the app's private files
                        // directory.
                        String path = arg instanceof String ? (String) arg : null;
                        if (path == null) {
                            path = activity.getFilesDir().getPath();
                        }
                        path.getClass();
                        long available = -1L;
                        try {
                            // StatFs needs a path that exists, so a missing path is replaced by
                            // its nearest existing ancestor; for example, with /a/b/c asked and
                            // only /a present, the loop stops at /a.
                            File file = new File(path);
                            // walk up to the nearest existing directory
                            while (!file.exists() && file.getParentFile() != null) {
                                file = file.getParentFile();
                                file.getClass();
                            }
                            // If nothing exists up to the root, or StatFs fails, the exception is
                            // swallowed and available stays -1.
                            available = new StatFs(file.getPath()).getAvailableBytes();
                        } catch (Exception ignored) {
                        }
                        // The -1 sentinel becomes a null reply, so the caller never sees a
                        // negative byte count.
                        result.success(available >= 0L ? Long.valueOf(available) : null);
                        return;
                    }
                    case "picturesThroughGl": {
                        // Only Boolean.TRUE turns the option on; null or any other argument counts
                        // as false.
                        boolean throughGl = Intrinsics.areEqual(arg, Boolean.TRUE);
                        boolean applied = false;
                        if (Intrinsics.areEqual(activity.cachedPipSupport, Boolean.TRUE)) {
                            // The field is static, so the setting applies process-wide and is
                            // written only while the cached flag is TRUE.
                            FlutterRenderer.debugForceSurfaceProducerGlTextures = throughGl;
                            // Replies true only when the flag gate passed and true was requested;
                            // a false request still writes false to the static field but replies
                            // false.
                            applied = throughGl;
                        }
                        result.success(applied);
                        return;
                    }
                    case "crash": {
                        Object report = null;
                        try {
                            // Catching Throwable means any failure, including an Error, leaves the
                            // reply null.
                            report = CrashReport.exitNotification(activity);
                        } catch (Throwable ignored) {
                        }
                        result.success(report);
                        return;
                    }
                    case "isTelevision":
                        result.success(activity.isTelevision());
                        return;
                    case "setProtected": {
                        boolean isProtected = Intrinsics.areEqual(arg, Boolean.TRUE);
                        activity.getClass();
                        // The change runs later on the UI thread while the null reply goes out
                        // now, so the caller cannot rely on it having taken effect when the reply
                        // arrives.
                        activity.runOnUiThread(new SetProtectedRunnable(isProtected, activity));
                        result.success(null);
                        return;
                    }
                    case "diagDevice": {
                        String report = "";
                        try {
                            // Any failure leaves the reply as the empty string set above.
                            report = DeviceReport.describeDevice(activity, activity.isTelevision(),
                                    Intrinsics.areEqual(activity.cachedPipSupport, Boolean.TRUE));
                        } catch (Throwable ignored) {
                        }
                        result.success(report);
                        return;
                    }
                    case "diagLog": {
                        Number since = arg instanceof Number ? (Number) arg : null;
                        // Without a numeric argument the window starts 30000 ms before now; for
                        // example, at 1,000,000 ms the task gets 970,000.
                        long sinceMillis = since != null ? since.longValue() : System.currentTimeMillis() - 30000L;
                        // result is passed to DiagLogTask on its own named thread, so this branch
                        // sends no reply itself and the calling thread is not blocked.
                        new Thread(new DiagLogTask(sinceMillis, activity, result), "diag log").start();
                        return;
                    }
                    case "crashTold": {
                        Number toldAt = arg instanceof Number ? (Number) arg : null;
                        // A non-numeric argument writes nothing but is still answered with null.
                        if (toldAt != null) {
                            long atMillis = toldAt.longValue();
                            activity.getClass();
                            SharedPreferences preferences = activity.getSharedPreferences("telbemex_boot", 0);
                            preferences.getClass();
                            SharedPreferences.Editor editor = preferences.edit();
                            SharedPreferences current = activity.getSharedPreferences("telbemex_boot", 0);
                            current.getClass();
                            // Stores the larger of the new and stored values, so the mark only
                            // moves forward: stored 5000 with 3000 stays 5000, with 9000 becomes
                            // 9000; a missing key reads as 0, and apply writes asynchronously.
                            editor.putLong("told_until",
                                    Math.max(atMillis, current.getLong("told_until", 0L))).apply();
                        }
                        result.success(null);
                        return;
                    }
                    default:
                        break;
                }
                result.notImplemented();
                return;
            }
            // Handles every kind other than 0.
            default: {
                call.getClass();
                switch (call.method) {
                    case "setAutoEnter":
                        // True only when the argument is Boolean.TRUE, the device supports
                        // picture-in-picture and it is not a television.
                        activity.autoEnterPip = Intrinsics.areEqual(call.arguments, Boolean.TRUE)
                                && activity.isPipSupported() && !activity.isTelevision();
                        // Parameters are pushed only from Android 12 (S) on; an
                        // IllegalStateException from the platform is swallowed, which leaves
                        // autoEnterPip set even though the parameters were not applied.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && activity.isPipSupported()) {
                            try {
                                activity.setPictureInPictureParams(MainActivity.buildPipParams(activity.autoEnterPip));
                            } catch (IllegalStateException ignored) {
                            }
                        }
                        result.success(null);
                        return;
                    case "available":
                        result.success(activity.isPipSupported());
                        return;
                    case "isOn":
                        result.success(activity.isInPictureInPictureMode());
                        return;
                    case "enter": {
                        boolean entered = false;
                        if (activity.isPipSupported()) {
                            try {
                                // Parameters are built from the current autoEnterPip, so a prior
                                // setAutoEnter call shapes them; the reply is true only when the
                                // platform returned true.
                                entered = activity.enterPictureInPictureMode(MainActivity.buildPipParams(activity.autoEnterPip));
                            } catch (IllegalStateException ignored) {
                            }
                        }
                        result.success(entered);
                        return;
                    }
                    case "leave":
                        // Acts only while in picture-in-picture: moving the task to the front
                        // returns it to full screen, a SecurityException is swallowed, and the
                        // reply is null either way.
                        if (activity.isInPictureInPictureMode()) {
                            Object systemService = activity.getSystemService("activity");
                            systemService.getClass();
                            ActivityManager manager = (ActivityManager) systemService;
                            try {
                                manager.moveTaskToFront(activity.getTaskId(), 0);
                            } catch (SecurityException ignored) {
                            }
                        }
                        result.success(null);
                        return;
                    default:
                        break;
                }
                result.notImplemented();
                return;
            }
        }
    }
}
