// Stands in for media3 TrackGroup: the formats of tracks that carry the same content.
package unnamed;

public final class TrackGroupInfo {
    public final TrackFormat[] formats;
    public final int length;

    /**
     * Accepts zero formats, which media3 TrackGroup rejects.
     */
    public TrackGroupInfo(TrackFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
