package unnamed;

import java.util.Locale;

/** joinToString's transform for bytes: each byte as two lowercase hex digits. */
public final class ByteFormatter implements ElementTransform {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object element) {
        // The 0xff mask maps negative bytes to 0..255, so -1 prints as "ff", not "ffffffff".
        return String.format(Locale.ROOT, "%02x", ((Byte) element) & 0xff);
    }
}
