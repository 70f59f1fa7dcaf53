// Stand-in for mobile_scanner's failure listener: ends the frame and reports the error.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class ScanFailureHandler implements FailureListener {
    public final ScannerController scanner;
    public final AtomicBoolean finished;
    public final Ref.ObjectRef bitmap;
    public final ImageFrame frame;

    public ScanFailureHandler(ScannerController scanner, AtomicBoolean finished, Ref.ObjectRef bitmap, ImageFrame frame) {
        this.scanner = scanner;
        this.finished = finished;
        this.bitmap = bitmap;
        this.frame = frame;
    }

    @Override
    public void onFailure(Exception exception) {
        ScannerController.finish(finished, bitmap, frame);
        String message = exception.getLocalizedMessage();
        scanner.errorCallback.onError(message != null ? message : exception.toString());
    }
}
