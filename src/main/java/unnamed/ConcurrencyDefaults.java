/*
 * Holds a default concurrency, read once at class load from a system property with default 16 and
 * bounds 1 to 2147483647.
 */
package unnamed;

public abstract class ConcurrencyDefaults {
  public static final int DEFAULT_CONCURRENCY;

  static {
    DEFAULT_CONCURRENCY = (int) SystemProps.getLong("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
  }
}
