// Stand-in for Flutter's AccessibilityBridge (obfuscated name): b_2 = the accessibility channel
// (LoadResultHolder kind 3), c_2 = the AccessibilityManager, s = the view's accessibility listener,
// u = released; k(b) sets accessible navigation. It follows the system's accessibility state.
package io.flutter.view;

import android.view.accessibility.AccessibilityManager;

import unnamed.LoadResultHolder;
import unnamed.SemanticsStateListener;
import unnamed.ViewAccessibilityListener;

public class e {
    public final LoadResultHolder b_2;
    public final AccessibilityManager c_2;
    public final ViewAccessibilityListener s;
    public boolean u;
    public boolean accessibleNavigation;

    public e(LoadResultHolder accessibilityChannel, AccessibilityManager accessibilityManager, ViewAccessibilityListener listener) {
        this.b_2 = accessibilityChannel;
        this.c_2 = accessibilityManager;
        this.s = listener;
        SemanticsStateListener stateListener = new SemanticsStateListener(this);
        accessibilityManager.addAccessibilityStateChangeListener(stateListener);
        stateListener.onAccessibilityStateChanged(accessibilityManager.isEnabled());
    }

    public void k(boolean accessibleNavigation) {
        this.accessibleNavigation = accessibleNavigation;
    }
}
