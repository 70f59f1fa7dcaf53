// Stand-in for libVLC's LibVLC: the media engine instance, without native code; it keeps its options and the renderers its services find.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LibVLC {
    /** Set by the app's native-library loader (by reflection) once it has loaded the natives itself. */
    private static boolean sLoaded;

    public final Context context;
    public final List<String> options;
    /** The renderer services this engine offers, each with the renderers it finds (none unless told). */
    public final Map<String, List<RendererItem>> rendererServices = new LinkedHashMap<>();
    public boolean released;

    public LibVLC(Context context, List<String> options) {
        // Without the app's loader, LibVLC loads its own bundled libraries; the stand-in has none.
        sLoaded = true;
        this.context = context;
        this.options = new ArrayList<>(options);
    }

    public void release() {
        // Only a flag; libVLC's release frees the native instance.
        released = true;
    }
}
