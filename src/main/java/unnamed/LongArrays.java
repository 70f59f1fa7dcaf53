/*
 * Concatenates long arrays and hashes single long values.
 */
package unnamed;

public abstract class LongArrays {
  public static long[] concat(long[]... arrays) {
    // Summed as a long so a total past Integer.MAX_VALUE shows up as a mismatch with its int cast.
    long totalLength = 0;
    for (long[] array : arrays) {
      totalLength += array.length;
    }
    int totalLength2 = (int) totalLength;
    Checks.checkArgument(totalLength, "the total number of elements (%s) in the arrays must fit in an int", totalLength == (long) totalLength2);

    long[] result = new long[totalLength2];
    int offset = 0;
    for (long[] array : arrays) {
      System.arraycopy(array, 0, result, offset, array.length);
      offset += array.length;
    }
    return result;
  }

  public static int longHash(long value) {
    // Folds the high 32 bits into the low ones: 1L << 32 hashes to 1.
    return (int) (value ^ (value >>> 32));
  }
}
