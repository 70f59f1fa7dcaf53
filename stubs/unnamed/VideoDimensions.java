// Stands in for media3 VideoSize under a second name; see VideoSizeInfo.
package unnamed;

public final class VideoDimensions extends VideoSizeInfo {
}
