// Stand-in for Kotlin's ByteStreamsKt.readBytes.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtil {
    public static byte[] readAllBytes(InputStream stream) throws IOException {
        return stream.readAllBytes();
    }
}
