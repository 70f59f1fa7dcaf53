// Stand-in for AndroidX core's TypefaceCompatApi24Impl (API 24 and 25): usable only if the platform's hidden FontFamily method is there.
package unnamed;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

public final class TypefaceImplApi24 extends TypefaceImpl {
    /** The hidden method this implementation needs, or null where the platform lacks it. */
    public static final Method requiredMethod = findMethod();

    private static Method findMethod() {
        try {
            return Class.forName("android.graphics.FontFamily").getMethod("addFontWeightStyle",
                    ByteBuffer.class, int.class, List.class, int.class, boolean.class);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
