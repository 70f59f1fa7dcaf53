/*
 * Two-value state enum that separates active from inactive.
 */
package unnamed;

public enum ActivityState {
  ACTIVE,

  INACTIVE
}
