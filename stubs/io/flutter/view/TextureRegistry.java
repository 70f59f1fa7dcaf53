// Stand-in for Flutter's TextureRegistry: the texture surfaces the engine renders.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        interface Callback {
            /** The engine is about to drop the surface. */
            void onSurfaceCleanup();
        }
    }
}
