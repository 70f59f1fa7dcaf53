// Stand-in for camera2-pipe's pending request update (a Deferred) that a zoom or pan returns.
package unnamed;

public interface ViewportAnimation {
}
