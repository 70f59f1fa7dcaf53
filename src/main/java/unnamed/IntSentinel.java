/*
 * Integer sentinel marker; NONE is the shared instance holding -1.
 */
package unnamed;

public final class IntSentinel extends SentinelBase {

  public static final IntSentinel NONE = new IntSentinel(-1);
  public IntSentinel(int sentinelValue) {
    super(sentinelValue);
  }
}
