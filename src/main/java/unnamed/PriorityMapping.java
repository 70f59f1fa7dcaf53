package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

/** Handles the mapping between the {@link Priority} enum and integers. */
public abstract class PriorityMapping {
  public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
  public static final SparseArray<Priority> priorityByValue = new SparseArray<>();

  static {
    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);
    // The reverse table is filled from the forward one, so adding a mapping in one place keeps
    // both in step; two priorities sharing a value would leave only one in the reverse table.
    for (Priority priority : valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(priority), priority);
    }
  }

  /**
   * Returns the integer representation of the given {@link Priority}; an unmapped one fails.
   */
  public static int toValue(Priority p) {
    Integer value = valueByPriority.get(p);
    if (value == null) {
      DebugLog.throwIllegalState("PriorityMapping is missing known Priority value ", p);
      return 0;
    }
    return value;
  }

  /**
   * Returns the {@link Priority} for the given integer representation; an unknown value fails
   * with IllegalArgumentException.
   */
  public static Priority toPriority(int priority) {
    Priority p = priorityByValue.get(priority);
    if (p == null) {
      DebugLog.throwIllegalArgument("Unknown Priority for value ", priority);
      return null;
    }
    return p;
  }
}
