// Stand-in for mobile_scanner's MobileScanner: the settings and state that its camera analyzer reads.
package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class ScannerController {
    public final ScanResultCallback resultCallback;
    public final ScanErrorCallback errorCallback;
    public DetectionSpeed detectionSpeed = DetectionSpeed.NORMAL;
    /** At normal speed, the pause after a frame before the next is analyzed. */
    public long timeoutMs = 250;
    /** Scans a colour-inverted bitmap of each frame instead of the camera image. */
    public boolean useBitmap;
    public boolean isThrottled;
    public ImageConverter imageConverter = InputImage::fromMediaImage;
    public BarcodeScanner barcodeScanner = new BarcodeScanner();

    public ScannerController(ScanResultCallback resultCallback, ScanErrorCallback errorCallback) {
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
    }

    /** Ends a frame's analysis once: recycles the inverted bitmap, if any, and closes the frame. */
    public static void finish(AtomicBoolean finished, Ref.ObjectRef bitmap, ImageFrame frame) {
        if (finished.compareAndSet(false, true)) {
            if (bitmap.element != null) {
                ((Bitmap) bitmap.element).recycle();
            }
            frame.close();
        }
    }
}
