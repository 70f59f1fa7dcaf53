// Stand-in for Flutter's FlutterEngine: no Dart VM; it holds the in-process messenger that stands for Dart.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public class FlutterEngine {
    public final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    public final FlutterJNI flutterJNI = new FlutterJNI();
    public final FlutterRenderer renderer = new FlutterRenderer(flutterJNI);
    public final unnamed.LoadResultHolder accessibilityChannel = new unnamed.LoadResultHolder(dartExecutor, flutterJNI);

    /** The platform view factories, and the views Dart created through "flutter/platform_views". */
    public final io.flutter.plugin.platform.PlatformViewRegistry platformViewRegistry;

    public FlutterEngine(Context context) {
        this.context = context;
        platformViewRegistry = new io.flutter.plugin.platform.PlatformViewRegistry(context, dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
