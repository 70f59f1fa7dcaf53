// Stands in for media3 VideoSink.Listener, told of a video sink's events.
package unnamed;

public interface SinkListener {
}
