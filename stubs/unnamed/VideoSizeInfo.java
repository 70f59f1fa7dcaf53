// Stands in for media3 VideoSize, the size of the rendered video as a Player.Listener gets it.
package unnamed;

public class VideoSizeInfo {
}
