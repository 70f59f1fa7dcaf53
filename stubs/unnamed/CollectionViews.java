// Stands in for Guava's Lists.transform: a live view of a list with a function applied to each element.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class CollectionViews {
    private CollectionViews() {}

    public static List transform(final List list, final Transformer function) {
        return new AbstractList() {
            @Override
            public Object get(int index) {
                return function.apply(list.get(index));
            }

            @Override
            public int size() {
                return list.size();
            }
        };
    }
}
