// Stand-in for Kotlin's CloseableKt.closeFinally under another name.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class Closing {
    public static void closeFinally(Closeable resource, Throwable cause) throws IOException {
        ResourceUtils.closeFinally(resource, cause);
    }
}
