// Stand-in for Kotlin's CollectionsKt.addAll(collection, iterable).
package unnamed;

import java.util.Collection;

public final class CollectionHelper {
    /**
     * The source comes first here; Kotlin's addAll takes the destination collection first.
     */
    public static boolean addAll(Iterable source, Collection destination) {
        boolean changed = false;
        for (Object element : source) {
            changed |= destination.add(element);
        }
        return changed;
    }
}
