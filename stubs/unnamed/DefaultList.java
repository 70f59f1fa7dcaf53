// Stands in for protobuf-lite's empty ProtobufArrayList: a repeated field nothing was added to; it rejects changes.
package unnamed;

import java.util.AbstractList;

public final class DefaultList extends AbstractList implements ProtoList {
    public static final DefaultList EMPTY = new DefaultList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
