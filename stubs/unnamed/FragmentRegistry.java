// Stand-in for androidx.fragment's FragmentStore: the manager's active fragment entries (a removed one leaves a null).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FragmentRegistry {
    public final int kind;
    public final ArrayList<FragmentStateEntry> active = new ArrayList<>();

    public FragmentRegistry(int kind) {
        this.kind = kind;
    }

    public List<FragmentStateEntry> getActiveFragments() {
        return new ArrayList<>(active);
    }
}
