// Stand-in for CameraX's AsyncFunction: turns an input into a future.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncTransform {
    ListenableFuture apply(Object input);
}
