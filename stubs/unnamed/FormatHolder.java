// Stand-in for Flutter's MotionEventTracker: copies of the motion events sent to the engine, kept by id.
package unnamed;

import android.util.LongSparseArray;
import android.view.MotionEvent;

import java.util.PriorityQueue;

public final class FormatHolder {
    public static FormatHolder shared;
    public final LongSparseArray<MotionEvent> pendingEvents;
    public final PriorityQueue<Long> pendingIds = new PriorityQueue<>();

    public FormatHolder(int capacity) {
        pendingEvents = new LongSparseArray<>(capacity);
    }
}
