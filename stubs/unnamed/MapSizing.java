// Stand-in for Kotlin's MapsKt.mapCapacity under another name.
package unnamed;

public final class MapSizing {
    public static int capacity(int expectedSize) {
        return MapUtils.mapCapacity(expectedSize);
    }
}
