// Stands in for media3 VideoSink.VideoFrameHandler, told when a frame is rendered or skipped.
package unnamed;

public interface FrameCallback {
}
