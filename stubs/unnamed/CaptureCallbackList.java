// Stand-in for camera2-pipe-integration's list of capture callbacks.
package unnamed;

public final class CaptureCallbackList {
}
