// Stands in for Firebase encoders' "no encoder" failure under another name; the work is EncodingUtil's.
package unnamed;

public final class Helpers {
    public static RuntimeException unsupported(Object value) {
        return EncodingUtil.unsupported(value);
    }
}
