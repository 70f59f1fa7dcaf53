/*
 * Process-wide event pipeline, built lazily from an Android Context and published through a static
 * volatile holder. initialize must run before getInstance; otherwise getInstance calls the failure
 * check. encodeEvent turns an event into a UTF-8 payload tagged "cct" and wraps it, with its
 * encoding types, in an ImageQueue bound to this pipeline.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class EventPipeline {

  public final Clock uptimeClock;
  public final Clock wallClock;
  public final PipelineConfig config;
  public final EventStore eventStore;

  public static volatile InstanceHolder instance;

  public EventPipeline(Clock uptimeClock, Clock wallClock, PipelineConfig config,
      EventStore eventStore, ExecutorHolder executors) {
    this.uptimeClock = uptimeClock;
    this.wallClock = wallClock;
    this.config = config;
    this.eventStore = eventStore;
    // Hands an InitTask (argument 9) to the supplied executor during construction.
    executors.executor.execute(new InitTask(9, executors));
  }

    public static EventPipeline getInstance() {
        InstanceHolder holder = instance;
        if (holder != null) {
            return (EventPipeline) holder.reference.get();
        }
        // Reached only when initialize has not run yet. If Checks.fail returns, the caller gets
        // null.
        Checks.fail("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // Double-checked locking: the unlocked read skips the lock once the holder is set, and the
        // second check stops concurrent callers from building twice. Because the field is
        // volatile, other threads see the published holder.
        if (instance != null) {
            return;
        }
        synchronized (EventPipeline.class) {
            if (instance == null) {
                EventPipelineBuilder builder = new EventPipelineBuilder();
                context.getClass();
                builder.context = context;
                instance = builder.build();
            }
        }
    }

    public final ImageQueue encodeEvent(Event event) {
        Set eventTypes;
        if (event instanceof Event) {
            eventTypes = Collections.unmodifiableSet(Event.EVENT_TYPES);
        } else {
            eventTypes = Collections.singleton(new EncodingSpec("proto"));
        }
        LoadResultHolder loadResultHolder = LoadResult.builder();
        event.getClass();
        loadResultHolder.primary = "cct";

        String name = event.name;
        String extra = event.extra;

        StringBuilder payload = new StringBuilder();
        payload.append(1);
        // The payload is "1$", then name, a single backslash, and extra, with a null extra written
        // as empty. For example, name a and extra b give 1$a\b.
        payload.append("$").append(name).append("\\").append(extra == null? "":extra);

        loadResultHolder.secondary = payload.toString().getBytes(Charset.forName("UTF-8"));

        LoadResult inflightResult = loadResultHolder.build();
    return new ImageQueue(eventTypes, inflightResult, this, 14);
    }
}
