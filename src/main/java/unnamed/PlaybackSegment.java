/*
 * Mutable holder tying a media source to its offset, start and end times, label, metadata and
 * enabled flag.
 */
package unnamed;

public final class PlaybackSegment {
    public long offsetUs;
    public long startUs;
    public long endUs;
    public MediaSource source;
    public boolean enabled;
    public String label;
    public Metadata metadata;
}
