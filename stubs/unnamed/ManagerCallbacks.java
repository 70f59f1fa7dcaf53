// Stand-in for androidx.fragment's lifecycle-callbacks dispatcher of a fragment manager.
package unnamed;

public final class ManagerCallbacks {
    public final Object manager;

    public ManagerCallbacks(Object manager) {
        this.manager = manager;
    }
}
