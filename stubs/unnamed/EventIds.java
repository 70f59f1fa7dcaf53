// Stand-in for Flutter's MotionEventTracker.MotionEventId: the id counter of tracked motion events.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class EventIds {
    public static final AtomicLong counter = new AtomicLong();
}
