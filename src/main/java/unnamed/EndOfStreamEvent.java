package unnamed;

/** The end of a stream, waiting in a BufferedEventSink. */
public final class EndOfStreamEvent {
}
