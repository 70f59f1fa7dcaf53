package unnamed;

public abstract class ZigZagUtil {
    /** Decodes a zig-zag encoded integer. */
    public static int decodeZigZag(int i) {
        // Example: 3 gives 1 ^ -1 = -2, and 4 gives 2.
        return (i >>> 1) ^ -(i & 1);
    }
}
