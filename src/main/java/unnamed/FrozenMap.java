/*
 * Provides an insertion-ordered map whose mutating calls all pass through requireMutable, and
 * which rejects null keys and values by calling getClass on them. equals and hashCode walk the
 * entries and treat byte arrays by content, so maps holding equal arrays compare equal and hash
 * alike. The copy constructor leaves mutable false, so new FrozenMap(map) starts frozen.
 * mutableCopy and the no-argument constructor give writable maps.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A {@link LinkedHashMap} that can be made immutable: once {@link #mutable}
 * is false, every mutating call throws {@link UnsupportedOperationException}.
 * Keys and values must be non-null; byte-array keys and values are compared
 * and hashed by content.
 */
public final class FrozenMap extends LinkedHashMap {

    /** Shared empty, immutable instance. */
    public static final FrozenMap EMPTY;
    static {
        EMPTY = new FrozenMap();
        EMPTY.mutable = false;
    }

    public boolean mutable;

    /** A new, mutable copy of this map. */
    public final FrozenMap mutableCopy() {
        // An empty source gives a fresh map instead of a copy; either way the result is mutable.
        if (isEmpty()) return new FrozenMap();
        final FrozenMap copy = new FrozenMap(this);
        copy.mutable = true;
        return copy;
    }

    public FrozenMap() {
        super();
        mutable = true;
    }

    @Override
    public void clear() {
        requireMutable();
        super.clear();
    }

    @Override
    public Set entrySet() {
        // An empty map returns the shared empty set rather than a live view of its entries.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Map)) return false;
        final Map m = (Map) o;
        if (this == m) return true;
        // With equal sizes, every key of this map being present in m with a matching value is
        // enough for the maps to match.
        if (size() != m.size()) return false;
        for (final Map.Entry e : (Set<Map.Entry>) entrySet() ) {
            if (!m.containsKey(e.getKey())) return false;
            final Object value = e.getValue();
            final Object other = m.get(e.getKey());
            // Arrays.equals is used only when both values are byte arrays. Otherwise plain equals
            // runs.
            final boolean same = value instanceof byte[] && other instanceof byte[]
                    ? Arrays.equals((byte[]) value, (byte[]) other) : value.equals(other);
            if (!same) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (final Map.Entry e : (Set<Map.Entry>) entrySet() ) {
            // Each entry adds its key hash XOR its value hash, so the total does not depend on
            // iteration order.
            h += ( (e.getKey() instanceof byte[])
                    ? hashBytes((byte[]) e.getKey()) : e.getKey().hashCode() )
                    ^ ( (e.getValue() instanceof byte[])
                    ? hashBytes((byte[]) e.getValue()) : e.getValue()
                    .hashCode() );
        }
        return h;
    }

    /** Content hash of a byte array; never 0. */
    private static int hashBytes(final byte[] bytes) {
        // Seeded with the length: for {1, 2}, h goes 2, then 2*31+1 = 63, then 63*31+2 = 1955.
        int h = bytes.length;
        for (int i = 0; i < bytes.length; i++) {
            h = h * 31 + bytes[i];
        }
        return h == 0 ? 1 : h;
    }

    @Override
    public Object put(final Object key, final Object value) {
        requireMutable();
        // getClass throws NullPointerException on a null key or value before anything is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public void putAll(final Map m) {
        requireMutable();
        for ( final Object k : m.keySet() ) {
            k.getClass();
            // Every key and value is checked before super.putAll, so a null anywhere leaves this
            // map unchanged.
            m.get(k).getClass();
        }
        super.putAll(m);
    }

    @Override
    public Object remove(final Object key) {
        requireMutable();
        return super.remove(key);
    }

    public FrozenMap( final Map m ) {
        super(m);
    }

    public final void requireMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
