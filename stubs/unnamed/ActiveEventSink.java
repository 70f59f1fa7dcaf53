// Stand-in for Flutter's EventChannel.EventSinkImplementation: sends a stream's events to Dart while
// it is the active sink of its channel (LoadResultHolder kind 15: secondary = the active sink,
// tertiary = the channel).
package unnamed;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ActiveEventSink implements EventSink {
    public final LoadResultHolder handler;
    public final AtomicBoolean hasEnded = new AtomicBoolean(false);

    public ActiveEventSink(LoadResultHolder handler) {
        this.handler = handler;
    }

    private boolean isActive() {
        return ((AtomicReference) handler.secondary).get() == this;
    }

    private void send(ByteBuffer envelope) {
        EgressCallback channel = (EgressCallback) handler.tertiary;
        channel.messenger.send(channel.name, envelope, null);
    }

    @Override
    public void success(Object event) {
        if (!hasEnded.get() && isActive()) {
            send(((EgressCallback) handler.tertiary).codec.encodeSuccess(event));
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        if (!hasEnded.get() && isActive()) {
            send(((EgressCallback) handler.tertiary).codec.encodeError(errorCode, errorMessage, errorDetails));
        }
    }

    @Override
    public void endOfStream() {
        if (!hasEnded.getAndSet(true) && isActive()) {
            send(null);
        }
    }
}
