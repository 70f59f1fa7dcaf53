// Stand-in for Flutter's PlatformViewRegistry with the engine's "flutter/platform_views" channel:
// Dart's create {id, viewType, params} makes the view with the type's factory, dispose {id} disposes it.
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import unnamed.BinaryMessenger;
import unnamed.EgressCallback;
import unnamed.PlatformView;

public class PlatformViewRegistry {
    public final Map<String, PlatformViewFactory> factories = new HashMap<>();
    public final Map<Integer, PlatformView> views = new HashMap<>();

    public PlatformViewRegistry(Context context, BinaryMessenger messenger) {
        new EgressCallback(messenger, "flutter/platform_views", 1).setMethodCallHandler((call, result) -> {
            int id = ((Number) call.argument("id")).intValue();
            if ("create".equals(call.method)) {
                PlatformViewFactory factory = factories.get((String) call.argument("viewType"));
                if (factory == null || views.containsKey(id)) {
                    result.error("error", "Cannot create view " + id + " of type " + call.argument("viewType"), null);
                    return;
                }
                views.put(id, factory.create(context, id, call.argument("params")));
                result.success(null);
            } else if ("dispose".equals(call.method) && views.containsKey(id)) {
                views.remove(id).dispose();
                result.success(null);
            } else {
                // Flutter also handles resize, touch, offset and other methods on this channel;
                // here they get notImplemented.
                result.notImplemented();
            }
        });
    }

    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }
}
