// Stand-in for Guava's Lists.transform under a second name; see CollectionViews.
package unnamed;

import java.util.List;

public final class IterableUtils {
    public static List transform(List list, Transformer function) {
        return CollectionViews.transform(list, function);
    }
}
