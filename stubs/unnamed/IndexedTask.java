// Stand-in for the fragment manager's multi-window (kind 5) and picture-in-picture (kind 6) listeners.
package unnamed;

public final class IndexedTask {
    public final int kind;
    public final Object manager;

    public IndexedTask(int kind, Object manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
