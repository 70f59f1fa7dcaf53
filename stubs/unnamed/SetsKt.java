// Stand-in for Kotlin's SetsKt.setOf(vararg elements) under another name.
package unnamed;

import java.util.Set;

public final class SetsKt {
    public static Set setOf(Object... elements) {
        return ArrayHelpers.setOf(elements);
    }
}
