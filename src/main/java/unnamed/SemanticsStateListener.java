package unnamed;

import android.view.accessibility.AccessibilityManager;

import io.flutter.embedding.engine.FlutterJNI;

/** Switches engine semantics on and off as system accessibility changes. */
public final class SemanticsStateListener
    implements AccessibilityManager.AccessibilityStateChangeListener {
  public final io.flutter.view.AccessibilityBridge view;

  public SemanticsStateListener(io.flutter.view.AccessibilityBridge view) {
    this.view = view;
  }

  @Override
  public final void onAccessibilityStateChanged(boolean enabled) {
    final LoadResultHolder h = view.accessibilityChannel;
    // When the bridge is released, the change is ignored and neither semantics nor drawing is touched.
    if (view.isReleased) return;
    if (enabled) {
      ((FlutterJNI)h.secondary).setSemanticsEnabled(true);
    } else {
      // Accessible navigation is switched off before the engine's semantics are switched off.
      view.setAccessibleNavigation(false);
      ((FlutterJNI)h.secondary).setSemanticsEnabled(false);
    }
    ViewAccessibilityListener s = view.onAccessibilityChangeListener;
    if (s != null) {
      EngineView c = s.owner;
      boolean touchExploration = view.accessibilityManager.isTouchExplorationEnabled();
      // Without software rendering the view draws only while accessibility is in use.
      if (!c.host.renderer.flutterJNI.getIsSoftwareRenderingEnabled()) {
        c.setWillNotDraw(!(enabled || touchExploration));
      } else {
        // With software rendering, the view always draws, whatever the accessibility state.
        c.setWillNotDraw(false);
      }
    }
  }
}
