// Stand-in for Flutter's DartExecutor: an in-process messenger. It keeps the platform handlers per
// channel, delivers what "Dart" sends to them and passes the replies back; what the app sends to
// Dart goes to the listener that stands for Dart (the start's console, or a test).
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import unnamed.BinaryMessenger;
import unnamed.IncomingMessageHandler;
import unnamed.ReplyCallback;

public class DartExecutor implements BinaryMessenger {
    /** What Dart receives: the app's messages on a channel. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, ReplyCallback reply);
    }

    public final Map<String, IncomingMessageHandler> handlers = new HashMap<>();
    public DartSide dart;

    private static ByteBuffer rewound(ByteBuffer buffer) {
        if (buffer != null) {
            buffer.rewind();
        }
        return buffer;
    }

    @Override
    public void send(String channel, ByteBuffer message, ReplyCallback callback) {
        ReplyCallback reply = callback == null ? bytes -> { } : bytes -> callback.reply(rewound((ByteBuffer) bytes));
        // Replies come within send here; in Flutter they arrive later, on the platform thread.
        if (dart == null) {
            reply.reply(null);
        } else {
            dart.onMessage(channel, rewound(message), reply);
        }
    }

    @Override
    public void setMessageHandler(String channel, IncomingMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a message from Dart to the channel's handler; with none, the reply is null. */
    public void dispatchFromDart(String channel, ByteBuffer message, ReplyCallback reply) {
        IncomingMessageHandler handler = handlers.get(channel);
        ReplyCallback rewinding = bytes -> reply.reply(rewound((ByteBuffer) bytes));
        if (handler == null) {
            rewinding.reply(null);
        } else {
            handler.onMessage(rewound(message), rewinding);
        }
    }
}
