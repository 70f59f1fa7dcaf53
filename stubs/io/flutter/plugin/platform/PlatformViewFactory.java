// Stand-in for Flutter's PlatformViewFactory: makes the platform view of one view type.
package io.flutter.plugin.platform;

import android.content.Context;

import unnamed.PlatformView;

public abstract class PlatformViewFactory {
    public abstract PlatformView create(Context context, int viewId, Object args);
}
