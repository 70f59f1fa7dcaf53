// Stands in for the stream offset a media3 VideoSink is handed.
package unnamed;

public final class StreamOffset {
}
