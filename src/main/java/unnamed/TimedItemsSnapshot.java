/*
 * Fixed window of time with a list of items, copied on construction so later changes to the
 * caller's list do not show here.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TimedItemsSnapshot {
    public final long startTimeMs;
    public final long durationMs;
    public final long endTimeMs;
    public final ImmutableList items;

    public TimedItemsSnapshot(long startTimeMs, long durationMs,
                              List items) {
        this.items = ImmutableList.copyOf(items);
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
        // If either input equals Long.MIN_VALUE + 1, endTimeMs takes that value too. Otherwise a
        // start of 1000 with duration 500 gives 1500.
        this.endTimeMs =
                startTimeMs == -9223372036854775807L || durationMs == -9223372036854775807L
                        ? -9223372036854775807L
                        : startTimeMs + durationMs;
    }
}
