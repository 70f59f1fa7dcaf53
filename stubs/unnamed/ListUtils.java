// Stand-in for Kotlin's CollectionsKt.listOf(element) under another name, kept for a null element: from Java, CollectionsKt.listOf(null) would pick the vararg overload.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }
}
