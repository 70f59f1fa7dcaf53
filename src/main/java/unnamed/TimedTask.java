package unnamed;

public interface TimedTask {

  void postAt(long uptimeMillis, TaskRunnable runnable);

  /** Schedules the task through the default scheduler. */
  default TaskHandle schedule(long uptime, TaskScheduler runnable, TaskContext context) {
    // Bypasses postAt and always delegates to the shared default scheduler.
    return DefaultScheduler.INSTANCE.schedule(uptime, runnable, context);
  }
}
