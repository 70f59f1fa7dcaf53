// Stand-in for Kotlin's Iterator.asSequence() (kind 1: a sequence that hands out the given iterator).
package unnamed;

import java.util.Iterator;

public final class IteratorSequence implements Iterable {
    public final int kind;
    private final Iterator source;

    public IteratorSequence(int kind, Object source) {
        this.kind = kind;
        this.source = (Iterator) source;
    }

    @Override
    public Iterator iterator() {
        // Gives the same iterator every time, where Kotlin's asSequence throws on a second call.
        return source;
    }
}
