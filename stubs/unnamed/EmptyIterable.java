// Stand-in for Kotlin's EmptyList.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class EmptyIterable extends AbstractList implements RandomAccess {
    public static final EmptyIterable INSTANCE = new EmptyIterable();
    public static final EmptyIterable instance = INSTANCE;

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    public static final EmptyIterable emptyList = INSTANCE;
}
