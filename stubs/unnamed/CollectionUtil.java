// Stand-in for Kotlin's CollectionsKt.first(List) under another name.
package unnamed;

import java.util.List;

public final class CollectionUtil {
    public static Object first(List list) {
        return IterableHelpers.first(list);
    }
}
