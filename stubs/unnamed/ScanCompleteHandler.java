// Stand-in for mobile_scanner's complete listener: ends the frame if nothing else did.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class ScanCompleteHandler implements CompleteListener {
    public final AtomicBoolean finished;
    public final Ref.ObjectRef bitmap;
    public final ImageFrame frame;

    public ScanCompleteHandler(AtomicBoolean finished, Ref.ObjectRef bitmap, ImageFrame frame) {
        this.finished = finished;
        this.bitmap = bitmap;
        this.frame = frame;
    }

    @Override
    public void onComplete(PendingTask task) {
        ScannerController.finish(finished, bitmap, frame);
    }
}
