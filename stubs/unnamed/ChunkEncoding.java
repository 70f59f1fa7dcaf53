// Stands in for Guava's ImmutableList, as media3 uses it: an unmodifiable copy of a list.
package unnamed;

import java.util.Collection;

public final class ChunkEncoding extends ImmutableListBase {
    private final Object[] elements;

    private ChunkEncoding(Object[] elements) {
        this.elements = elements;
    }

    public static ChunkEncoding copyOf(Collection items) {
        if (items instanceof ChunkEncoding) {
            return (ChunkEncoding) items;
        }
        return new ChunkEncoding(items.toArray());
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
