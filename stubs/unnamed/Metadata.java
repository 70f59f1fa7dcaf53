// Stands in for media3 Metadata, the timed metadata entries that reach a Player.Listener.
package unnamed;

public final class Metadata {
}
