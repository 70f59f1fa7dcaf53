// Stand-in for Flutter's FlutterJNI: no native engine; it keeps what the app hands to the engine.
package io.flutter.embedding.engine;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccessibilityAction;
import unnamed.AccessibilityCodec;

public class FlutterJNI {
    public boolean semanticsEnabled;
    public boolean softwareRenderingEnabled;
    /** The pointer data packets, each holding the bytes that were passed. */
    public final List<byte[]> pointerPackets = new ArrayList<>();
    /** The semantics actions: {node id, action value, the arguments' bytes or null}. */
    public final List<Object[]> semanticsActions = new ArrayList<>();

    public void setSemanticsEnabled(boolean enabled) {
        semanticsEnabled = enabled;
    }

    public boolean getIsSoftwareRenderingEnabled() {
        return softwareRenderingEnabled;
    }

    private static byte[] written(ByteBuffer buffer, int position) {
        byte[] bytes = new byte[position];
        ByteBuffer view = buffer.duplicate();
        view.rewind();
        view.get(bytes);
        return bytes;
    }

    public void dispatchPointerDataPacket(ByteBuffer buffer, int position) {
        pointerPackets.add(written(buffer, position));
    }

    public void dispatchSemanticsAction(int nodeId, AccessibilityAction action) {
        dispatchSemanticsAction(nodeId, action, null);
    }

    public void dispatchSemanticsAction(int nodeId, AccessibilityAction action, Object args) {
        ByteBuffer coded = args == null ? null : AccessibilityCodec.INSTANCE.encodeMessage(args);
        semanticsActions.add(new Object[]{nodeId, action.value, coded == null ? null : written(coded, coded.position())});
    }
}
