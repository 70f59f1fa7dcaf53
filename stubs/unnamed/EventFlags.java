// Stands in for media3 FlagSet: the set of event flags raised in one iteration.
package unnamed;

public final class EventFlags {
}
