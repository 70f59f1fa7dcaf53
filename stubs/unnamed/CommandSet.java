// Stands in for media3 Player.Commands, the set of commands available.
package unnamed;

public final class CommandSet {
}
