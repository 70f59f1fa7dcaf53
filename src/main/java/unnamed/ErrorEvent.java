package unnamed;

/** An error waiting in a BufferedEventSink. */
public final class ErrorEvent {
    /**
     * The fields are set after construction; nothing checks that they are filled in.
     */
    public String code;
    public String message;
    public Object details;
}
