package unnamed;

import java.util.Arrays;

/** MPEG location lookup table frame. */
public final class MpegLocationTableFrame extends Id3Frame {

  public final int framesBetweenReferences;
  public final int bytesBetweenReferences;
  public final int bitsForBytesDeviation;
  public final int[] bytesDeviations;
  public final int[] bitsDeviations;

  /**
   * Base constructor for {@code MLLT}.
   *
   * @param framesBetweenReferences Number of frames between reference.
   * @param bytesBetweenReferences Number of bytes between reference.
   * @param bitsForBytesDeviation Bits for bytes deviation.
   * @param bytesDeviations The bytes deviations.
   * @param bitsDeviations The bits deviations.
   */
  public MpegLocationTableFrame(
      int framesBetweenReferences,
      int bytesBetweenReferences,
      int bitsForBytesDeviation,
      int[] bytesDeviations,
      int[] bitsDeviations) {
    // "MLLT" is the ID3v2 frame ID for the MPEG location lookup table.
    super("MLLT");
    this.framesBetweenReferences = framesBetweenReferences;
    this.bytesBetweenReferences = bytesBetweenReferences;
    this.bitsForBytesDeviation = bitsForBytesDeviation;
    // The arrays are stored as given. Later changes to them by the caller alter both equals and
    // hashCode.
    this.bytesDeviations = bytesDeviations;
    this.bitsDeviations = bitsDeviations;
  }

  /**
   * The arrays are compared by content. Two null arrays count as equal.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MpegLocationTableFrame other = (MpegLocationTableFrame) obj;
    return framesBetweenReferences == other.framesBetweenReferences
        && bytesBetweenReferences == other.bytesBetweenReferences
        && bitsForBytesDeviation == other.bitsForBytesDeviation
        && Arrays.equals(bytesDeviations, other.bytesDeviations)
        && Arrays.equals(bitsDeviations, other.bitsDeviations);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal frames hash equal. Int overflow simply wraps, and a
    // null array contributes 0.
    int hashCode = 17;
    hashCode = 31 * hashCode + framesBetweenReferences;
    hashCode = 31 * hashCode + bytesBetweenReferences;
    hashCode = 31 * hashCode + bitsForBytesDeviation;
    hashCode = 31 * hashCode + Arrays.hashCode(bytesDeviations);
    hashCode = 31 * hashCode + Arrays.hashCode(bitsDeviations);
    return hashCode;
  }
}
