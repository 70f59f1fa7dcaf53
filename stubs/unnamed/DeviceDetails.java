// Stands in for media3 DeviceInfo, the playback device a Player.Listener is told of.
package unnamed;

public final class DeviceDetails {
}
