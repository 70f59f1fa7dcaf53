// Stand-in for a session's lifecycle event, as a session-state flow emits it.
package unnamed;

public interface SessionEvent {
}
