// Stand-in for Kotlin's CollectionsKt (joinToString, take, plus, toList) under other names.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Joiner {
    public static String joinWith(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, ElementTransform transform, int mask) {
        return IterableHelpers.joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static List take(int n, Iterable items) {
        return IterableHelpers.take(n, items);
    }

    /** The list with the element added at its end (Kotlin's plus). */
    public static List prepend(Object element, List list) {
        List out = new ArrayList(list);
        out.add(element);
        return out;
    }

    public static List copyOf(List list) {
        return new ArrayList(list);
    }
}
