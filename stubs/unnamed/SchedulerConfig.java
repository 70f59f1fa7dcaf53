// Stands in for Firebase datatransport's SchedulerConfig: the upload delay and job flags for each priority.
package unnamed;

import java.util.Map;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map<Priority, ConfigValue> configs;

    public SchedulerConfig(Clock clock, Map<Priority, ConfigValue> configs) {
        this.clock = clock;
        this.configs = configs;
    }

    /**
     * The priority's delay, doubled for each earlier attempt, but no sooner than the backend's next
     * allowed request time and no longer than the priority's cap.
     */
    public long getScheduleDelay(Priority priority, long nextRequestMs, int attemptNumber) {
        ConfigValue value = configs.get(priority);
        // Doubles here; datatransport grows by powers of three.
        long backoff = value.delta << Math.min(attemptNumber - 1, 30);
        return Math.min(Math.max(backoff, nextRequestMs - clock.getTime()), value.maxAllowedDelay);
    }
}
