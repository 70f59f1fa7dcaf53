// Stand-in for Kotlin's ConstrainedOnceSequence (Sequence.constrainOnce()).
package unnamed;

import java.util.Iterator;

public final class OnceSequence implements Iterable {
    private Iterable sequence;

    public OnceSequence(Iterable sequence) {
        this.sequence = sequence;
    }

    @Override
    public synchronized Iterator iterator() {
        Iterable it = sequence;
        if (it == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        sequence = null;
        return it.iterator();
    }
}
