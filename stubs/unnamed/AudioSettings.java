// Stands in for media3 AudioAttributes, as a Player.Listener is told of them.
package unnamed;

public final class AudioSettings {
}
