// Stand-in for Guava's RegularImmutableMap: keys and values alternate in one array, size entries long.
package unnamed;

public final class ArrayBackedMap<K, V> {
    public final Object[] keysAndValues;
    public final int size;

    public ArrayBackedMap(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }
}
