/*
 * Holds success, error and end-of-stream events until a downstream sink is set, then forwards them
 * in arrival order. Each entry point appends its event unless closed, then calls flush. Flush does
 * nothing while sink is null; otherwise it replays the buffer and clears it. After endOfStream,
 * later events are dropped, but anything already buffered still goes out on the next flush.
 */
package unnamed;

import java.util.ArrayList;

public final class BufferedEventSink implements EventSink {
    /**
     * Assigned from outside; while it is null, every event stays in the buffer.
     */
    public EventSink sink;
    public final ArrayList buffer = new ArrayList<>();
    public boolean closed = false;

    @Override
    public final void success(Object event) {
        if (!this.closed) {
            this.buffer.add(event);
        }
        flush();
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        ErrorEvent e = new ErrorEvent();
        e.code = errorCode;
        e.message = errorMessage;
        e.details = errorDetails;
        if (!this.closed) {
            this.buffer.add(e);
        }
        flush();
    }

    @Override
    public final void endOfStream() {
        EndOfStreamEvent e = new EndOfStreamEvent();
        if (!this.closed) {
            this.buffer.add(e);
        }
        flush();
        // Set only after the flush, so the end marker itself is queued and, with a sink attached,
        // delivered.
        this.closed = true;
    }

    // Forwards all buffered events to the attached sink, if any
    public final void flush() {
        if (this.sink == null) {
            return;
        }
        ArrayList buffer = this.buffer;
        // The size is read once, so the walk covers only the items present when flush began.
        int size = buffer.size();
        int i = 0;
        while (i < size) {
            Object event = buffer.get(i);
            i++;
            boolean isEnd = event instanceof EndOfStreamEvent;
            EventSink sink = this.sink;
            if (isEnd) {
                sink.endOfStream();
                continue;
            }
            if (event instanceof ErrorEvent) {
                ErrorEvent e = (ErrorEvent) event;
                sink.error(e.code, e.message, e.details);
                continue;
            }
            sink.success(event);
        }
        buffer.clear();
    }
}
