// Stand-in for Flutter's KeyboardManager.ViewDelegate.
package unnamed;

public interface KeyboardViewDelegate {
}
