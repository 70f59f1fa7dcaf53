package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The accessibility, event, key and WebView Pigeon channels on the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FlutterEngine engine = new FlutterEngine(context);
    private final DartExecutor messenger = engine.getDartExecutor();
    private final List<Object> toDart = new ArrayList<>();
    private final List<EventSink> sinks = new ArrayList<>();
    private int cancels;

    /**
     * The reply is read right after dispatchFromDart, so the handler must answer before that call
     * returns. Method replies are decoded as envelopes, plain messages with the message codec.
     */
    private List call(String channel, ByteBuffer message, boolean method) {
        List[] reply = new List[1];
        messenger.dispatchFromDart(channel, message, bytes -> reply[0] = method ? CallCodec.INSTANCE.decodeEnvelope((ByteBuffer) bytes)
                : (List) AccessibilityCodec.INSTANCE.decodeMessage((ByteBuffer) bytes));
        return reply[0];
    }

    private List listen(String method) {
        return call("events", CallCodec.INSTANCE.encodeMethodCall(new MethodCall(method, null)), true);
    }

    private void accessibility(boolean on) {
        shadowOf(context.getSystemService(AccessibilityManager.class)).setEnabled(on);
        // Idling the main looper lets the accessibility listener run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openEvents() {
        // Records each message sent to Dart. A null message marks the end of the stream.
        messenger.dart = (channel, message, reply) -> toDart.add(message == null ? "end" : CallCodec.INSTANCE.decodeEnvelope(message));
        new EgressCallback(messenger, "events", 0).setStreamHandler(new StreamListener() {
            public void onListen(EventSink sink) { sinks.add(sink); }
            public void onCancel() { cancels++; }
        });
    }

    @Test
    public void accessibilityTogglesSemanticsAndDispatchesActions() {
        EngineView view = new EngineView(context, engine);
        accessibility(true);
        // With accessibility on, semantics are enabled and the view draws.
        assertTrue(engine.flutterJNI.semanticsEnabled && !view.willNotDraw());
        accessibility(false);
        assertFalse(engine.flutterJNI.semanticsEnabled || !view.willNotDraw());
        // SCROLL_UP arrives as 16, and its argument is encoded with the message codec.
        engine.accessibilityChannel.dispatchSemanticsActionWithArgs(3, AccessibilityAction.SCROLL_UP, "x");
        Object[] action = engine.flutterJNI.semanticsActions.get(0);
        assertEquals(Arrays.asList(3, 16, "x"), Arrays.asList(action[0], action[1], AccessibilityCodec.INSTANCE.decodeMessage(ByteBuffer.wrap((byte[]) action[2]))));
    }

    @Test
    public void eventChannelListensSendsAndCancels() {
        openEvents();
        // A successful call replies [null].
        assertEquals(Arrays.asList((Object) null), listen("listen"));
        sinks.get(0).success(1);
        sinks.get(0).error("e", "m", null);
        sinks.get(0).endOfStream();
        // Nothing is sent after endOfStream, so 2 never reaches Dart.
        sinks.get(0).success(2);
        assertEquals(Arrays.asList(Arrays.asList(1), Arrays.asList("e", "m", null), "end"), toDart);
        assertEquals(Arrays.asList((Object) null), listen("cancel"));
        assertEquals(1, cancels);
        // An error reply carries its message at index 1.
        assertEquals("No active stream to cancel", listen("cancel").get(1));
    }

    @Test
    public void secondListenEndsTheOldSink() {
        openEvents();
        listen("listen");
        listen("listen");
        // A second listen cancels the first stream once. Events from the old sink are then
        // dropped.
        assertEquals(1, cancels);
        sinks.get(0).success("old");
        sinks.get(1).success("new");
        assertEquals(Arrays.asList(Arrays.asList("new")), toDart);
    }

    private String typeX(boolean frameworkHandles) throws Exception {
        if (frameworkHandles) {
            // The framework answers that it handled the key event. Every other channel gets a
            // single zero byte.
            messenger.dart = (channel, message, reply) -> reply.reply(channel.equals("flutter/keyevent")
                    ? ByteBuffer.wrap("{\"handled\":true}".getBytes(StandardCharsets.UTF_8)) : ByteBuffer.wrap(new byte[]{0}));
        }
        EngineView view = new EngineView(context, engine);
        SpannableStringBuilder text = new SpannableStringBuilder("ab");
        // With the cursor at the end, a typed x is appended.
        Selection.setSelection(text, 2);
        view.textInputPlugin.lastInputConnection = new EditableInputConnection(view, new EditorInfo(), text);
        // Robolectric's IME never binds a connection: give it one, so that it accepts text.
        Object unsafe = ReflectionHelpers.getStaticField(Class.forName("sun.misc.Unsafe"), "theUnsafe");
        // allocateInstance makes the object without running a constructor.
        Object connection = unsafe.getClass().getMethod("allocateInstance", Class.class)
                .invoke(unsafe, Class.forName("android.view.inputmethod.RemoteInputConnectionImpl"));
        ReflectionHelpers.setField(view.textInputPlugin.mImm, "mServedInputConnection", connection);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
        return text.toString();
    }

    @Test
    public void keyHandledByTheFrameworkStops() throws Exception {
        assertEquals("ab", typeX(true));
    }

    @Test
    public void unhandledKeyGoesToTheTextInput() throws Exception {
        assertEquals("abx", typeX(false));
    }

    @Test
    public void webViewInstanceIsAddedUnderItsIdentifier() {
        ChannelApi instances = new ChannelApi();
        PigeonApiHolder api = new PigeonApiHolder(instances);
        new MessageChannel(messenger, "new", AccessibilityCodec.INSTANCE, null).setMessageHandler(new TaggedHandler(0, api));
        // The identifier is sent as a long.
        ByteBuffer five = AccessibilityCodec.INSTANCE.encodeMessage(Arrays.asList(5L));
        assertEquals(Arrays.asList((Object) null), call("new", five, false));
        assertSame(api, ((ReleaseCallback) instances.instances.get(5L)).api);
        // Adding under an identifier already in use replies with the exception name at index 0.
        assertEquals("IllegalArgumentException", call("new", five, false).get(0));
    }
}
