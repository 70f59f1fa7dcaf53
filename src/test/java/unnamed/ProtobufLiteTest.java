package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** Generated messages and their builder, the map field, zig-zag decoding. */
public class ProtobufLiteTest {
    @Test
    public void messagesGiveTheirDefaultInstanceAndABuilder() {
        // 6 is answered with the default instance registered for the class.
        ProtoBase defaultInstance = (ProtoBase) new ProtoMessage().dynamicMethod(6, null);
        assertSame(ProtoBase.defaultInstances.get(ProtoMessage.class), defaultInstance);
        // 5 is answered with a builder.
        WrappedDelegate builder = (WrappedDelegate) defaultInstance.dynamicMethod(5, null);
        ProtoBase built = builder.build();
        assertTrue(built instanceof ProtoMessage);
        assertNotSame(defaultInstance, built);
        // Each build makes a new message.
        assertNotSame(built, builder.build());
        ProtoBase empty = (ProtoBase) new DefaultMessage().dynamicMethod(6, null);
        assertTrue(((WrappedDelegate) empty.dynamicMethod(5, null)).build() instanceof DefaultMessage);
    }

    @Test
    public void frozenMapRejectsChangesAndComparesBytesByContent() {
        FrozenMap map = new FrozenMap();
        map.put("k", new byte[] {1, 2});
        // Mutability is cleared after the first put, so later writes throw.
        map.mutable = false;
        assertThrows(UnsupportedOperationException.class, () -> map.put("j", new byte[0]));
        assertThrows(UnsupportedOperationException.class, () -> map.remove("k"));
        // The shared EMPTY map is frozen too.
        assertThrows(UnsupportedOperationException.class, () -> FrozenMap.EMPTY.clear());
        FrozenMap copy = map.mutableCopy();
        // A new array with the same bytes: equality and hash compare byte[] values by content, not
        // identity.
        copy.put("k", new byte[] {1, 2});
        assertEquals(map, copy);
        assertEquals(map.hashCode(), copy.hashCode());
        copy.put("k", new byte[] {2, 1});
        assertNotEquals(map, copy);
        FrozenMap byKey = new FrozenMap();
        byKey.put(new byte[] {1, 2}, "v");
        FrozenMap sameKey = new FrozenMap();
        sameKey.put(new byte[] {1, 2}, "v");
        // byte[] keys hash by content as well.
        assertEquals(byKey.hashCode(), sameKey.hashCode());
    }

    @Test
    public void zigZagDecodes() {
        assertEquals(0, ZigZagUtil.decodeZigZag(0));
        assertEquals(-1, ZigZagUtil.decodeZigZag(1));
        assertEquals(1, ZigZagUtil.decodeZigZag(2));
        assertEquals(-2, ZigZagUtil.decodeZigZag(3));
        // 0xFFFFFFFE is negative as an int. Only an unsigned shift decodes it to MAX_VALUE,
        // 0x7FFFFFFF.
        assertEquals(Integer.MAX_VALUE, ZigZagUtil.decodeZigZag(0xFFFFFFFE));
        // With the lowest bit set, the all-ones pattern decodes to MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, ZigZagUtil.decodeZigZag(0xFFFFFFFF));
    }
}
