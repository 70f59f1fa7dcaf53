/*
 * Wraps one-line platform calls on SurfaceControl, its Builder and Transaction, Surface and
 * PerformancePoint as static methods. Each builder helper sets one property and returns nothing. A
 * caller creates a builder with newSurfaceBuilder, applies the setters it needs, then builds the
 * control. The Transaction helpers likewise only record a change on the given transaction.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.view.Surface;
import android.view.SurfaceControl;

/** Static wrappers around SurfaceControl and PerformancePoint calls. */
public abstract class SurfaceCompat {

    public static void setOpaqueFalse(SurfaceControl.Builder b) {
        b.setOpaque(false);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint(final int maxWidth, final int maxHeight, final int maxFrameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(
                maxWidth, maxHeight, maxFrameRate
        );
    }

    /** 1280x720 at 60 frames per second. */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint defaultPerformancePoint() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static void noOp() {}

    public static void setSurfaceName(SurfaceControl.Builder b) {
        b.setName("Flutter Overlay Surface");
    }

    public static void setSurfaceLayer(SurfaceControl.Transaction t, SurfaceControl sc) {
        // Records layer 1000 for the control in this transaction; like the visibility helpers
        // below, the change takes effect only when the transaction is applied.
        t.setLayer(sc, 1000);
    }

    public static void setPixelFormat(SurfaceControl.Builder b) {
        b.setFormat(1);
    }

    public static void setBufferSize(SurfaceControl.Builder b, int w, int h) {
        b.setBufferSize(w, h);
    }

    public static SurfaceControl.Builder newSurfaceBuilder() {
        return new SurfaceControl.Builder();
    }

    public static void hideSurface(SurfaceControl.Transaction t, SurfaceControl sc) {
        t.setVisibility(sc, false);
    }

    public static void showSurface(SurfaceControl.Transaction t, SurfaceControl sc) {
        t.setVisibility(sc, true);
    }

    public static SurfaceControl.Transaction newTransaction() {
        return new SurfaceControl.Transaction();
    }

    /**
     * The returned Surface wraps the given control, so content drawn to it appears on that
     * control.
     */
    public static Surface surfaceFromControl(SurfaceControl sc) {
        return new Surface(sc);
    }
}
