// Stand-in for an unidentified library's reference-counted resource cache (used by LoadResultHolder kind 13): its entries by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ResourceCache {
    public final Map<ResourceKey, ResourceEntry> entries = new HashMap<>();
}
