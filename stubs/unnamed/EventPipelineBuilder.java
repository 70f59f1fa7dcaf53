// Stands in for Firebase datatransport's Dagger runtime component builder: wires the runtime for an app context.
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class EventPipelineBuilder {
    private static final long DAY_MS = 86_400_000L;

    public Context context;

    public InstanceHolder build() {
        Context app = context.getApplicationContext();
        Clock wallClock = System::currentTimeMillis;
        Clock uptimeClock = SystemClock::elapsedRealtime;
        Map<Priority, ConfigValue> configs = new HashMap<>();
        configs.put(Priority.DEFAULT, new ConfigValue(30_000L, DAY_MS, EnumSet.noneOf(SchedulerFlag.class)));
        configs.put(Priority.HIGHEST, new ConfigValue(1_000L, DAY_MS, EnumSet.noneOf(SchedulerFlag.class)));
        configs.put(Priority.VERY_LOW, new ConfigValue(3_600_000L, DAY_MS, EnumSet.of(SchedulerFlag.NETWORK_UNMETERED)));
        EventStore store = new EventStore(app, "transport_events.db");
        // Kind 6 is the job scheduler: the store, its config and the context.
        LoadResultHolder scheduler = new LoadResultHolder(store, new SchedulerConfig(wallClock, configs), app, 6);
        ExecutorHolder executors = new ExecutorHolder(Executors.newSingleThreadExecutor(), store, scheduler);
        InstanceHolder holder = new InstanceHolder();
        holder.reference.set(new EventPipeline(uptimeClock, wallClock, new PipelineConfig(), store, executors));
        return holder;
    }
}
