// Stands in for Firebase datatransport's SchedulerConfig.Flag: a condition an upload job waits for.
package unnamed;

public enum SchedulerFlag {
    NETWORK_UNMETERED,
    DEVICE_CHARGING,
    DEVICE_IDLE
}
