/*
 * Enumerates autofocus states: unknown, inactive, metering, converged and locked.
 */
package unnamed;

public enum AutoFocusState {
  UNKNOWN,

  INACTIVE,

  METERING,

  CONVERGED,

  LOCKED
}
