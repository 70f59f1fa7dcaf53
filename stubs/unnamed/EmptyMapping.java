// Stand-in for Kotlin's EmptyMap under another name.
package unnamed;

import java.util.Map;

public final class EmptyMapping {
    public static final Map INSTANCE = EmptyMap.INSTANCE;
}
