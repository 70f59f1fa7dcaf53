// Stand-in for the camera2-pipe dependency a session factory is built with.
package unnamed;

public interface SessionDependency {
}
