package unnamed;

import static org.junit.Assert.*;

import android.view.InputDevice;
import android.view.MotionEvent;

import io.flutter.embedding.engine.FlutterEngine;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Flutter embedding pieces, on the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlutterEmbeddingTest {
    @Test
    public void touchGoesToTheEngineAsPointerData() {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 * (i + 1);
            coords[i].y = 50;
            coords[i].pressure = 0.5f;
        }
        MotionEvent move = MotionEvent.obtain(0, 1500, MotionEvent.ACTION_MOVE, 2, properties, coords,
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());

        new EngineView(engine.context, engine).dispatchTouchEvent(move);

        ByteBuffer packet = ByteBuffer.wrap(engine.flutterJNI.pointerPackets.get(0)).order(ByteOrder.LITTLE_ENDIAN);
        // Each pointer takes 288 bytes, little-endian. Two pointers give 576 bytes.
        assertEquals(2 * 288, packet.capacity());
        for (int i = 0; i < 2; i++) {
            int base = i * 288;
            // Time is in microseconds: an event time of 1500 ms gives 1,500,000.
            assertEquals(1500000L, packet.getLong(base + 8));
            assertEquals(5L, packet.getLong(base + 16)); // move
            assertEquals(0L, packet.getLong(base + 24)); // touch
            // Pointer 0 gives 1, pointer 1 gives 9.
            assertEquals(i << 3 | 1, packet.getLong(base + 40));
            // x is 100 and 200, y is 50 and pressure is 0.5, as set above.
            assertEquals(100 * (i + 1), packet.getDouble(base + 56), 0.01);
            assertEquals(50, packet.getDouble(base + 64), 0.01);
            assertEquals(0.5, packet.getDouble(base + 112), 0.01);
            // 2 << 8 | 2 is 514 for both pointers.
            assertEquals(2 << 8 | 2, packet.getLong(base + 208));
        }
    }
}
