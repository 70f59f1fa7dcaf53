// Stand-in for androidx.fragment's FragmentStateManager: the manager's entry for one active fragment.
package unnamed;

public final class FragmentStateEntry {
    public final Fragment fragment;

    public FragmentStateEntry(Fragment fragment) {
        this.fragment = fragment;
    }
}
