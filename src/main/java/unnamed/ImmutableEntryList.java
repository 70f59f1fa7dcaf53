package unnamed;

import static com.google.common.base.Preconditions.checkElementIndex;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

/**
 * An immutable list of the entries of an {@link ArrayBackedMap}, whose keys and values alternate in
 * a single array.
 */
public final class ImmutableEntryList<K, V> extends ImmutableListBase<Map.Entry<K, V>> {
  public final ArrayBackedMap<K, V> arrayMap;

  /**
   * Constructs an ImmutableEntryList wrapping the given ArrayBackedMap.
   */
  public ImmutableEntryList(ArrayBackedMap<K, V> arrayMap) {
    this.arrayMap = arrayMap;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Map.Entry<K, V> get(int index) {
    ArrayBackedMap<K, V> map = arrayMap;
    // The index is checked against the entry count, not the array length, which is twice as large.
    checkElementIndex(index, map.size);
    Object[] keysAndValues = map.keysAndValues;
    // Keys sit at even slots and values at the following odd slot, so entry 2 reads slots 4 and 5;
    // a null in either slot throws.
    K key = (K) Objects.requireNonNull(keysAndValues[index + index]);
    V value = (V) Objects.requireNonNull(keysAndValues[index + index + 1]);
    return new AbstractMap.SimpleImmutableEntry<>(key, value);
  }

  @Override
  public int size() {
    return arrayMap.size;
  }
}
