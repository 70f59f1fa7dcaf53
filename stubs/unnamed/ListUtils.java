// Stand-in for Kotlin's CollectionsKt.listOf under other names.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List singletonOf(Object element) {
        return Collections.singletonList(element);
    }

    public static List singletonList(Object element) {
        return singletonOf(element);
    }

    public static List listOf(Object[] elements) {
        return ArrayHelpers.listOf(elements);
    }

    public static List toList(Object[] elements) {
        return ArrayHelpers.listOf(elements);
    }

    public static List asList(Object[] elements) {
        return ArrayHelpers.asList(elements);
    }
}
