// Stand-in for Flutter's AccessibilityBridge.Action: semantics actions with their engine values (dart:ui SemanticsAction).
package unnamed;

public enum AccessibilityAction {
    TAP(1),
    LONG_PRESS(2),
    SCROLL_LEFT(4),
    SCROLL_RIGHT(8),
    SCROLL_UP(16),
    SCROLL_DOWN(32),
    INCREASE(64),
    DECREASE(128);

    public final int value;

    AccessibilityAction(int value) {
        this.value = value;
    }
}
