// Stands in for media3 AudioCapabilities, the default a DefaultAudioSink.Builder starts from.
package unnamed;

public final class PlayerDefaults {
    public static final PlayerDefaults DEFAULT = new PlayerDefaults();
}
