package unnamed;

/** Possible device postures, each with its encoded value. */
public enum DevicePosture {
  /**
   * Encoded values follow declaration order, starting at 0.
   */
  UNKNOWN(0),
  POSTURE_FLAT(1),
  POSTURE_HALF_OPENED(2);

  public final int encodedValue;

  DevicePosture(int encodedValue) {
    this.encodedValue = encodedValue;
  }
}
