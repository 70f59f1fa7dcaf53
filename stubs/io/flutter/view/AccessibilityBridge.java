// Stand-in for Flutter's AccessibilityBridge: the accessibility channel (LoadResultHolder kind 3), the
// AccessibilityManager, the view's accessibility listener and whether it is released. It follows the
// system's accessibility state.
package io.flutter.view;

import android.view.accessibility.AccessibilityManager;

import unnamed.LoadResultHolder;
import unnamed.SemanticsStateListener;
import unnamed.ViewAccessibilityListener;

public class AccessibilityBridge {
    public final LoadResultHolder accessibilityChannel;
    public final AccessibilityManager accessibilityManager;
    public final ViewAccessibilityListener onAccessibilityChangeListener;
    public boolean isReleased;
    public boolean accessibleNavigation;

    public AccessibilityBridge(LoadResultHolder accessibilityChannel, AccessibilityManager accessibilityManager, ViewAccessibilityListener listener) {
        this.accessibilityChannel = accessibilityChannel;
        this.accessibilityManager = accessibilityManager;
        this.onAccessibilityChangeListener = listener;
        SemanticsStateListener stateListener = new SemanticsStateListener(this);
        accessibilityManager.addAccessibilityStateChangeListener(stateListener);
        stateListener.onAccessibilityStateChanged(accessibilityManager.isEnabled());
    }

    public void setAccessibleNavigation(boolean accessibleNavigation) {
        // Only stored; Flutter's bridge also sends the changed accessibility flags to the engine.
        this.accessibleNavigation = accessibleNavigation;
    }
}
