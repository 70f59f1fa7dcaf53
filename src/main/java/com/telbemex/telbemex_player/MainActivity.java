/*
 * Hosts the Flutter UI and wires its native side. configureFlutterEngine registers handlers on the
 * engine's DartExecutor for the device, pip, downloads, solus, vlc_libs and tracks channels, and
 * adds the VLC Pigeon API and platform view. One LoadResultHolder is shared by the Pigeon setup,
 * the view factory and the tracks handler, so all three work on the same players. pipChannel is
 * the only channel kept in a field, so picture-in-picture changes can be pushed to Dart later. The
 * system can call onUserLeaveHint, which reads autoEnterPip to decide on a manual
 * picture-in-picture entry.
 */
package com.telbemex.telbemex_player;

import android.app.PictureInPictureParams;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.util.Rational;

import unnamed.ActivityMethodHandler;
import unnamed.DartPigeonHandler;
import unnamed.DownloadState;
import unnamed.EgressCallback;
import unnamed.FlutterHostActivity;
import unnamed.LoadResultHolder;
import unnamed.NativeLibraryLoader;
import unnamed.NetworkEnvironmentDetector;
import unnamed.PipAutoEnterCompat;
import unnamed.PipParamsBuilders;
import unnamed.PlayerRegistry;
import unnamed.TaggedHandler;
import unnamed.VideoViewFactory;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Main activity. Keeps the screen on, reports picture-in-picture mode
 * changes through {@link #pipChannel} and, below API 31, enters
 * picture-in-picture itself in {@link #onUserLeaveHint()} when
 * {@link #autoEnterPip} is set.
 */
public final class MainActivity extends FlutterHostActivity {

    /** Keeps the screen on while this activity is visible. */
    @Override
    public final void onCreate(
            final Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(android.view.WindowManager.LayoutParams
                .FLAG_KEEP_SCREEN_ON);
    }

    /** Registers the app's channels on the engine's messenger. */
    @Override
    public void configureFlutterEngine(final FlutterEngine engine) {
        // The base configuration runs before any channel here is registered.
        super.configureFlutterEngine(engine);
        new EgressCallback(engine.getDartExecutor(), "telbemex/device", 1)
                .setMethodCallHandler(new ActivityMethodHandler(this, 0));
        // Stored so onPictureInPictureModeChanged can send events; until this line runs the field
        // is null and those events are dropped.
        pipChannel = new EgressCallback(engine.getDartExecutor(), "telbemex/pip", 1);
        pipChannel.setMethodCallHandler(new ActivityMethodHandler(this, 1));
        new EgressCallback(engine.getDartExecutor(), "telbemex/downloads", 1).setMethodCallHandler(
                new DartPigeonHandler(7, new DownloadState(getApplicationContext(), false)));
        new EgressCallback(engine.getDartExecutor(), "telbemex/solus", 1).setMethodCallHandler(
                new DartPigeonHandler(2, new NetworkEnvironmentDetector(getApplicationContext())));
        new EgressCallback(engine.getDartExecutor(), "telbemex/vlc_libs", 1).setMethodCallHandler(
                new TaggedHandler(0, new NativeLibraryLoader(getApplicationContext())));
        // The VLC player plugin: its Pigeon API and its platform view.
        LoadResultHolder vlcPlayers = new LoadResultHolder(20);
        LoadResultHolder.setUp(engine.getDartExecutor(), vlcPlayers);
        engine.platformViewRegistry.registerViewFactory("flutter_video_plugin/getVideoView",
                new VideoViewFactory(vlcPlayers, engine.getDartExecutor(), engine.renderer));
        new EgressCallback(engine.getDartExecutor(), "telbemex/tracks", 1).setMethodCallHandler(
                new TaggedHandler(7, new PlayerRegistry((LongSparseArray) vlcPlayers.primary)));
    }

    public Boolean cachedPipSupport;
    public boolean autoEnterPip;
    public EgressCallback pipChannel;

    /** True on TV-mode or leanback devices. */
    public final boolean isTelevision() {
        // getSystemService may return null or an object of another type; the instanceof check
        // handles both, and then only the leanback feature decides.
        final Object service = getSystemService(Context.UI_MODE_SERVICE);
        final UiModeManager uiModeManager = service instanceof UiModeManager
                ? (UiModeManager) service
                : null;
        if (uiModeManager != null
                && uiModeManager.getCurrentModeType()
                == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        // Falls back to the leanback feature when the UI mode is not television or no manager is
        // available.
        return getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /** API 26+ and the device declares picture-in-picture support. */
    public final boolean isPipSupported() {
        // Below API 26 the check short-circuits and the package manager is never queried.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /** 16:9 picture-in-picture parameters; auto-enter is set on API 31+. */
    public static PictureInPictureParams buildPipParams(
            final boolean autoEnter
    ) {
        final PictureInPictureParams.Builder builder =
                PipParamsBuilders.newBuilder().setAspectRatio(new Rational(16, 9));
        // Auto-enter exists only on API 31 and above. On older releases the flag is dropped, and
        // onUserLeaveHint enters picture-in-picture by hand instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PipAutoEnterCompat.setAutoEnterEnabled(builder, autoEnter);
        }
        final PictureInPictureParams params = builder.build();
        return params;
    }

    @Override
    public final void onPictureInPictureModeChanged(
            final boolean isInPictureInPictureMode,
            final Configuration newConfig
    ) {
        super.onPictureInPictureModeChanged(
                isInPictureInPictureMode,
                newConfig
        );
        // The event is sent as "changed" with the new mode as a boolean and null as the third
        // argument; it is skipped if the engine has not been configured yet.
        if (pipChannel != null) {
            pipChannel.invoke(
                    "changed",
                    isInPictureInPictureMode,
                    null
            );
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Runs only below API 31. On newer releases this path is skipped, and entry depends on the
        // auto-enter flag in the parameters.
        if (autoEnterPip
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && isPipSupported()) {
            try {
                // enterPictureInPictureMode can throw IllegalStateException, for example when the
                // activity does not support picture-in-picture. The exception is ignored so
                // leaving the app does not crash here.
                enterPictureInPictureMode(buildPipParams(autoEnterPip));
            } catch (final IllegalStateException ignored) {
            }
        }
    }
}
