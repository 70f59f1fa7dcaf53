// Stand-in for camera2-pipe-integration's tracker of the active use cases.
package unnamed;

public final class UseCaseTracker {
}
