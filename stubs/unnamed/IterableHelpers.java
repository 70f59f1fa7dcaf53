// Stand-in for Kotlin's CollectionsKt (joinToString, take, drop, toList, toSet).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class IterableHelpers {
    /** The mask's bits 2, 4 and 0x20 drop the prefix, the postfix and the transform. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, ElementTransform transform, int mask) {
        // Mask bit 1 is ignored here, where Kotlin would default the separator to ", ".
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 0x20) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder(prefix);
        int count = 0;
        for (Object element : items) {
            if (++count > 1) {
                sb.append(separator);
            }
            TextAppender.appendElement(sb, element, transform);
        }
        return sb.append(postfix).toString();
    }

    /**
     * A negative n gives an empty list here, where Kotlin's take throws.
     */
    public static List take(int n, Iterable items) {
        List out = new ArrayList();
        Iterator it = items.iterator();
        while (out.size() < n && it.hasNext()) {
            out.add(it.next());
        }
        return out;
    }

    public static List drop(int n, Iterable items) {
        List out = new ArrayList();
        int index = 0;
        for (Object element : items) {
            if (index++ >= n) {
                out.add(element);
            }
        }
        return out;
    }

    public static List toList(Iterable items) {
        List out = new ArrayList();
        for (Object element : items) {
            out.add(element);
        }
        return out;
    }

    public static Set toSet(Iterable items) {
        Set out = new LinkedHashSet();
        for (Object element : items) {
            out.add(element);
        }
        return out;
    }
}
