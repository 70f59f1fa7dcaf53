// Stand-in for Kotlin's Sequence over one iterator (constrainOnce).
package unnamed;

import java.util.Iterator;

public final class IterableAdapter implements Iterable {
    private Iterator iterator;

    public IterableAdapter(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        // Not atomic: two threads may both get the iterator, unlike Kotlin.
        Iterator it = iterator;
        if (it == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        iterator = null;
        return it;
    }
}
