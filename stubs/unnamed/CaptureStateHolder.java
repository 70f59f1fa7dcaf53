// Stand-in for camera2-pipe-integration's use-case camera state.
package unnamed;

public final class CaptureStateHolder {
}
