/*
 * Chooses the TypefaceImpl once, at class load, from the running SDK level: API 29, 28 and 26 each
 * get their own implementation.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

public abstract class TypefaceCompatFactory {
    public static TypefaceImpl implementation;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            implementation = new TypefaceImplApi29();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            implementation = new TypefaceImplApi28();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            implementation = new TypefaceImplApi26();
        } else {
            // Below API 26 the API 24 implementation is used only when its reflected method was
            // found; otherwise a warning is logged and the legacy implementation takes over.
            Method requiredMethod = TypefaceImplApi24.requiredMethod;
            if (requiredMethod == null) {
                Log.w("TypefaceCompatApi24Impl",
                        "Unable to collect necessary private methods." +
                                "Fallback to legacy implementation.");
            }
            if (requiredMethod != null) {
                implementation = new TypefaceImplApi24();
            } else {
                implementation = new TypefaceImplLegacy();
            }
        }
        new LinkedHashMap(0, 0.75f, true);
    }
}
