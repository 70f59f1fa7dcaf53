// Stand-in for Kotlin's Charsets.UTF_8 under another name.
package unnamed;

import java.nio.charset.Charset;

public final class TextEncoding {
    public static final Charset CHARSET = TextCharsets.UTF_8;
    public static final Charset DEFAULT = TextCharsets.UTF_8;
}
