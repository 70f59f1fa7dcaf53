// Stand-in for Guava's ImmutableList.Builder: collects elements, then builds an immutable copy.
package unnamed;

import java.util.ArrayList;

public class ListBuilder {
    public final ArrayList<Object> items;

    public ListBuilder() {
        this(4);
    }

    public ListBuilder(int expectedSize) {
        items = new ArrayList<>(expectedSize);
    }

    public ListBuilder add(Object element) {
        items.add(element);
        return this;
    }

    public ChunkEncoding build() {
        return ChunkEncoding.copyOf(items);
    }
}
