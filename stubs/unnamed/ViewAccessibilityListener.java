// Stand-in for FlutterView's accessibility-change listener; owner is the view it belongs to.
package unnamed;

public final class ViewAccessibilityListener {
    public final EngineView owner;

    public ViewAccessibilityListener(EngineView owner) {
        this.owner = owner;
    }
}
