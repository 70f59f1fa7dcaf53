// Stand-in for Kotlin's setOf(element) under another name.
package unnamed;

import java.util.Set;

public final class KeySets {
    public static Set of(Object element) {
        return SetHelpers.singletonOf(element);
    }
}
