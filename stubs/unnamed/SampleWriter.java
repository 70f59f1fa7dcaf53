// Stands in for media3 CeaUtil.consume under a second name; see ChannelUtil.
package unnamed;

public final class SampleWriter {
    public static void write(long timeUs, ParsableBuffer sei, TrackOutput[] outputs) {
        ChannelUtil.sendValue(timeUs, sei, outputs);
    }
}
