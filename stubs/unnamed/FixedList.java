// Stand-in for Guava's ImmutableList statics under a second name; the list itself is ChunkEncoding.
package unnamed;

import java.util.Arrays;

public final class FixedList {
    public static final FixedListIterator EMPTY_ITERATOR = new FixedListIterator(ChunkEncoding.copyOf(Arrays.asList()), 0);

    public static ChunkEncoding copyOf(Object[] elements) {
        return ChunkEncoding.copyOf(Arrays.asList(elements));
    }
}
