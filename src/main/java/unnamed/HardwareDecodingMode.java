package unnamed;

/** The VLC player API's hardware acceleration choice; Dart sends its ordinal. */
public enum HardwareDecodingMode {
    /**
     * The ordinals 0..3 go over the channel; reordering changes what Dart's numbers mean.
     */
    AUTOMATIC,
    DISABLED,
    DECODING,
    FULL
}
