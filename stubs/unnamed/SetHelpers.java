// Stand-in for Kotlin's SetsKt.setOf(element).
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class SetHelpers {
    public static Set singletonOf(Object element) {
        return Collections.singleton(element);
    }
}
