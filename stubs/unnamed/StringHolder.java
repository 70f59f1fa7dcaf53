// Stand-in for R8-merged string value classes; kind 2 is camera2-pipe's CameraId.
package unnamed;

public final class StringHolder {
    public final String value;
    public final int kind;

    public StringHolder(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    /** Kind 3 is Guava's Joiner: the parts' texts with the value between them. */
    public String join(Iterable parts) {
        return IterableHelpers.joinToString(parts, value, "", "", null, 0);
    }

    @Override
    public String toString() {
        return value;
    }
}
