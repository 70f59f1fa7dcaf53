// Stand-in for Flutter's MethodChannel and EventChannel (merged; the last int picks which: 0 is an
// event channel, any other a method channel). Both use the standard method codec.
package unnamed;

import java.nio.ByteBuffer;
import java.util.List;

public final class EgressCallback {
    public final BinaryMessenger messenger;
    public final String name;
    public final CallCodec codec = CallCodec.INSTANCE;
    public final int kind;

    public EgressCallback(BinaryMessenger messenger, String name, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.kind = kind;
    }

    /** Calls a Dart method; the callback, if any, gets Dart's answer. */
    public void invoke(String method, Object arguments, MethodResult callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            List envelope = codec.decodeEnvelope((ByteBuffer) reply);
            if (envelope.size() == 1) {
                callback.success(envelope.get(0));
            } else {
                callback.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
            }
        });
    }

    /** Answers Dart's listen and cancel on this event channel with the handler; null removes it. */
    public void setStreamHandler(StreamListener handler) {
        messenger.setMessageHandler(name, handler == null ? null : new LoadResultHolder(this, handler));
    }

    /** Answers Dart's calls on this channel with the handler; null removes it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, callback) -> {
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), new MethodResult() {
                    @Override
                    public void success(Object result) {
                        callback.reply(codec.encodeSuccess(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        callback.reply(codec.encodeError(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        callback.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                // Unlike Flutter's MethodChannel, this error reply carries no stack trace, and the
                // exception is not logged.
                callback.reply(codec.encodeError("error", e.getMessage(), null));
            }
        });
    }
}
