// Stand-in for the flow that a suspended flow operator keeps across a suspension (library unidentified).
package unnamed;

public interface SuspendState {
}
