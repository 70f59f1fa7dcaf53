/*
 * Converts Android MotionEvents into fixed 288-byte pointer records for the Flutter engine.
 * dispatchEvent sizes a direct little-endian buffer and chooses which pointers to write for down,
 * up and other actions. For each one it calls writePointerPacket, which maps tool type and action
 * to a kind and change code and writes 36 eight-byte fields. writePointerPacket also tracks start
 * positions in pointerPositions for buttonless mouse pans. When useEventQueue is set, a copy of
 * each event is kept in the shared pool under the id written into its record.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Build;
import android.util.LongSparseArray;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.PriorityQueue;

/** Creates packets containing pointer data to be sent to the engine. */
public final class PointerPacketSender {
  /**
   * 0 means not resolved yet. getScrollFactor fills it from the theme's list item height and
   * reuses it afterwards.
   */
  public int cachedScrollFactor;

  // Identity matrix.
  public static final Matrix IDENTITY_MATRIX = new Matrix();

  public final io.flutter.embedding.engine.renderer.FlutterRenderer renderer;

  /**
   * Start positions [x, y] of tracked pointers, keyed by pointer id and tool type, used to
   * calculate deltas.
   */
  public final HashMap<Integer, float[]> pointerPositions = new HashMap<>();

  /** Shared pool of dispatched motion events, keyed by event id. */
  public final FormatHolder eventPool;

  /** Whether dispatched motion events are kept in the event pool. */
  public final boolean useEventQueue;

  public PointerPacketSender(io.flutter.embedding.engine.renderer.FlutterRenderer renderer, boolean useEventQueue) {
    this.renderer = renderer;
    // The pool is a static shared by every sender. The first constructor creates it with argument
    // 16, and later ones reuse it.
    if (FormatHolder.shared == null) {
      FormatHolder.shared = new FormatHolder(16);
    }
    this.eventPool = FormatHolder.shared;
    this.useEventQueue = useEventQueue;
  }

  /** Returns the pointer change for a masked motion event action, or -1 if there is none. */
  public static int mapPointerKind(int action) {
    // Down (0) and pointer down (5) give 4; up (1) and pointer up (6) give 6; move (2) gives 5;
    // cancel (3) gives 0; hover move (7) and scroll (8) give 3. Anything else, such as hover enter
    // or exit, gives -1.
    if (action != 0) {
      if (action != 1) {
        if (action == 5) {
          return 4;
        }
        if (action != 6) {
          if (action == 2) {
            return 5;
          }
          if (action != 7) {
            if (action == 3) {
              return 0;
            }
            if (action != 8) {
              return -1;
            }
          }
          return 3;
        }
      }
      return 6;
    }
    return 4;
  }

  public final void writePointerPacket(MotionEvent event, int pointerIndex, int pointerChange, int pointerFlags, Matrix transformMatrix, ByteBuffer packet, Context context) {
    // A -1 change writes nothing and leaves the buffer position unchanged.
    if (pointerChange == -1) {
      return;
    }
    int pointerId = event.getPointerId(pointerIndex);
    // The key packs the pointer id with the low three tool-type bits, so the same id on different
    // tools stays distinct. For example, id 2 with tool type 3 gives 2<<3|3 = 19.
    int pointerKey = pointerId << 3 | event.getToolType(pointerIndex) & 7;
    int toolType = event.getToolType(pointerIndex);
    // Finger (1), stylus (2), mouse (3) and eraser (4) map to kinds 0, 2, 1 and 3; unknown tools
    // get 5.
    int pointerKind = 3;
    if (toolType != 1) {
      if (toolType != 2) {
        if (toolType != 3) {
          if (toolType != 4) {
            pointerKind = 5;
          }
        } else {
          pointerKind = 1;
        }
      } else {
        pointerKind = 2;
      }
    } else {
      pointerKind = 0;
    }
    float[] position = {event.getX(pointerIndex), event.getY(pointerIndex)};
    transformMatrix.mapPoints(position);
    long buttons;
    if (pointerKind == 1) {
      buttons = event.getButtonState() & 0x1f;
      // A mouse down with no buttons from source 8194 starts a tracked pan, storing its
      // transformed position as the start.
      if (buttons == 0L && (event.getSource() == 8194 && pointerChange == 4)) {
        pointerPositions.put(pointerKey, position);
      }
    } else if (pointerKind == 2) {
      // Stylus buttons are bits 4–7 shifted down, so state 0x20 gives 2.
      buttons = event.getButtonState() >> 4 & 0xf;
    } else {
      buttons = 0L;
    }
    // Tracked pointers are remapped: change 4 becomes 7, 5 becomes 8, and 6 or 0 becomes 9. Any
    // other change returns without writing. Tracked records also report kind 4 instead of their
    // own kind.
    boolean isTracked = pointerPositions.containsKey(pointerKey);
    int trackedChange;
    if (isTracked) {
      if (pointerChange == 4) {
        trackedChange = 7;
      } else if (pointerChange == 5) {
        trackedChange = 8;
      } else if (pointerChange != 6 && pointerChange != 0) {
        trackedChange = -1;
      } else {
        trackedChange = 9;
      }
      if (trackedChange == -1) {
        return;
      }
    } else {
      trackedChange = -1;
    }

    long id;
    if (useEventQueue) {
      // Each queued event gets a fresh id from the shared counter. A MotionEvent.obtain copy is
      // stored under that id, and the id is added to the pool's queue; without the queue the id is
      // 0.
      id = EventIds.counter.incrementAndGet();
      MotionEvent eventCopy = MotionEvent.obtain(event);
      ((LongSparseArray) eventPool.pendingEvents).put(id, eventCopy);
      ((PriorityQueue) eventPool.pendingIds).add(id);
    } else {
      id = 0L;
    }

    int signalKind;
    // Only scroll actions (8) are signal records, and only they get non-zero scroll values below.
    if (event.getActionMasked() == 8) {
      signalKind = 1;
    } else {
      signalKind = 0;
    }

    // Milliseconds become microseconds, so 1500 becomes 1500000.
    long timeStamp = event.getEventTime() * 1000L;
    packet.putLong(id);
    packet.putLong(timeStamp);
    if (isTracked) {
      packet.putLong(trackedChange);
      packet.putLong(4L);
    } else {
      packet.putLong(pointerChange);
      packet.putLong(pointerKind);
    }
    packet.putLong(signalKind);
    packet.putLong(pointerKey);
    packet.putLong(0L);
    // A tracked pointer reports its pan start as its position, and its movement goes into the pan
    // delta fields further on.
    if (isTracked) {
      float[] startPosition = pointerPositions.get(pointerKey);
      packet.putDouble(startPosition[0]);
      packet.putDouble(startPosition[1]);
    } else {
      packet.putDouble(position[0]);
      packet.putDouble(position[1]);
    }
    packet.putDouble(0.0);
    packet.putDouble(0.0);
    packet.putLong(buttons);
    packet.putLong(0L);
    packet.putLong(0L);
    packet.putDouble(event.getPressure(pointerIndex));

    // The range comes from the device's pressure axis (2) and falls back to 0..1 when the device
    // or the range is missing.
    InputDevice.MotionRange pressureRange;
    double pressureMin;
    double pressureMax;
    if (event.getDevice() != null && (pressureRange = event.getDevice().getMotionRange(2)) != null) {
      pressureMin = pressureRange.getMin();
      pressureMax = pressureRange.getMax();
    } else {
      pressureMin = 0.0;
      pressureMax = 1.0;
    }
    packet.putDouble(pressureMin);
    packet.putDouble(pressureMax);
    if (pointerKind == 2) {
      packet.putDouble(event.getAxisValue(24, pointerIndex));
      packet.putDouble(0.0);
    } else {
      packet.putDouble(0.0);
      packet.putDouble(0.0);
    }

    packet.putDouble(event.getSize(pointerIndex));
    packet.putDouble(event.getToolMajor(pointerIndex));
    packet.putDouble(event.getToolMinor(pointerIndex));
    packet.putDouble(0.0);
    packet.putDouble(0.0);
    packet.putDouble(event.getAxisValue(8, pointerIndex));
    if (pointerKind == 2) {
      packet.putDouble(event.getAxisValue(25, pointerIndex));
    } else {
      packet.putDouble(0.0);
    }

    // Flags from dispatchEvent are 0 for the action pointer, 1 for other fingers on a lift, and
    // pointerCount<<8|2 for other actions.
    packet.putLong(pointerFlags);
    if (signalKind == 1) {
      double horizontalScaleFactor;
      double verticalScaleFactor;
      // dispatchEvent passes null here, so its scroll records use 48 per unit. With a context, API
      // 26+ uses the system's scaled scroll factors and older versions use the cached theme
      // height.
      if (context != null) {
        int sdkInt = Build.VERSION.SDK_INT;
        horizontalScaleFactor = (double) (sdkInt >= 26 ? ViewConfiguration.get(context).getScaledHorizontalScrollFactor()
            : getScrollFactor(context));
        verticalScaleFactor = (double) (sdkInt >= 26 ? ViewConfiguration.get(context).getScaledVerticalScrollFactor()
            : getScrollFactor(context));
      } else {
        horizontalScaleFactor = 48.0;
        verticalScaleFactor = 48.0;
      }
      // Axis values are negated and scaled, so a vertical scroll of 1.0 with factor 48 gives
      // scrollY -48.
      double scrollX = horizontalScaleFactor * -event.getAxisValue(10, pointerIndex);
      double scrollY = verticalScaleFactor * -event.getAxisValue(9, pointerIndex);
      packet.putDouble(scrollX);
      packet.putDouble(scrollY);
    } else {
      packet.putDouble(0.0);
      packet.putDouble(0.0);
    }

    if (isTracked) {
      float[] startPosition = pointerPositions.get(pointerKey);
      // The pan delta is the current position minus the start, so start (10, 20) and current (25,
      // 5) give (15, -15).
      packet.putDouble(position[0] - startPosition[0]);
      packet.putDouble(position[1] - startPosition[1]);
    } else {
      packet.putDouble(0.0);
      packet.putDouble(0.0);
    }

    packet.putDouble(0.0);
    packet.putDouble(0.0);
    // These constants complete the 36 eight-byte fields, so every record is exactly 288 bytes.
    packet.putDouble(1.0);
    packet.putDouble(0.0);
    packet.putLong(0L);
    // Tracking is removed only after the change-9 record is written, so the end record can still
    // use the start position.
    if (isTracked && trackedChange == 9) {
      pointerPositions.remove(Integer.valueOf(pointerKey));
    }
  }

  public final int getScrollFactor(Context context) {
    // When the attribute is not found, 48 is returned without caching and the lookup runs again
    // next time. A dimension that truncates to 0 is also resolved again on every call.
    if (cachedScrollFactor == 0) {
      TypedValue value = new TypedValue();
      if (!context.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, value, true)) {
        return 48;
      }
      cachedScrollFactor = (int) value.getDimension(context.getResources().getDisplayMetrics());
    }
    return cachedScrollFactor;
  }

  /** Sends the pointers of a motion event to the engine as a single packet. */
  public final void dispatchEvent(MotionEvent event, Matrix transformMatrix) {
    int actionMasked = event.getActionMasked();
    int pointerChange = mapPointerKind(event.getActionMasked());
    boolean isPointerDown;
    if (actionMasked != 0 && actionMasked != 5) {
      isPointerDown = false;
    } else {
      isPointerDown = true;
    }
    boolean isPointerUp;
    if (!isPointerDown && (actionMasked == 1 || actionMasked == 6)) {
      isPointerUp = true;
    } else {
      isPointerUp = false;
    }

      int toolType = event.getToolType(event.getActionIndex());
      int pointerKind = 5;
      if (toolType != 1) {
          if (toolType != 2) {
              if (toolType != 3) {
                  if (toolType == 4) {
                      pointerKind = 3;
                  }
              } else {
                  pointerKind = 1;
              }
          } else {
              pointerKind = 2;
          }
      } else {
          pointerKind = 0;
      }
      int extraPackets;
    // A finger lift gets one extra record with change 2, written after the lift record.
    if (isPointerUp && pointerKind == 0) {
      extraPackets = 1;
    } else {
      extraPackets = 0;
    }
    int pointerCount = event.getPointerCount();
    // Capacity is one 288-byte record per pointer plus any extra record. For example, two pointers
    // and a finger lift give 3 * 288 = 864 bytes.
    ByteBuffer packet = ByteBuffer.allocateDirect((pointerCount + extraPackets) * 288);
    packet.order(ByteOrder.LITTLE_ENDIAN);
      if (isPointerDown) {
          writePointerPacket(event, event.getActionIndex(), pointerChange, 0, transformMatrix, packet, null);
      } else if (isPointerUp) {
          // On a lift, every other finger pointer is resent with change 5 and flag 1 before the
          // lifting pointer's own record.
          for (int p = 0; p < pointerCount; p++) {
              if (p != event.getActionIndex() && event.getToolType(p) == 1) {
                  writePointerPacket(event, p, 5, 1, transformMatrix, packet, null);
              }
          }

          writePointerPacket(event, event.getActionIndex(), pointerChange, 0, transformMatrix, packet, null);
          if (extraPackets != 0) {
              writePointerPacket(event, event.getActionIndex(), 2, 0, transformMatrix, packet, null);
          }
      } else {
          // Move, cancel, hover and scroll send every pointer with the count in the flags, so 3
          // pointers give 3<<8|2 = 770.
          for (int p = 0; p < pointerCount; p++) {
              writePointerPacket(event, p, pointerChange, pointerCount << 8 | 2, transformMatrix, packet, null);
          }
      }
    // A partial record means the written layout and the 288-byte size disagree, and this error
    // keeps such a buffer from reaching the engine.
    if (packet.position() % 288 != 0) {
      throw new AssertionError("Packet position is not on field boundary");
    }
      int position = packet.position();
      // The bytes actually written are passed, not the capacity; a tracked early return can make
      // this smaller.
      renderer.flutterJNI.dispatchPointerDataPacket(packet, position);
  }
}
