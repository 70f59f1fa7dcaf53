// Stand-in for the fragment manager's configuration (kind 0) and trim-memory (kind 1) listeners.
package unnamed;

public final class ManagerListener {
    public final Object manager;
    public final int kind;

    public ManagerListener(Object manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}
