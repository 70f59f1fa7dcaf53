// Stand-in for Flutter's FlutterRenderer (obfuscated name); i = debugForceSurfaceProducerGlTextures.
package io.flutter.embedding.engine.renderer;

import io.flutter.embedding.engine.FlutterJNI;

public class e extends FlutterRenderer {
    public static boolean i;

    public e(FlutterJNI flutterJNI) {
        super(flutterJNI);
    }
}
