// Stands in for media3 BinarySearchSeeker.SeekTimestampConverter: a time in microseconds to a seek position.
package unnamed;

public interface PositionMapper {
    long convertPosition(long positionUs);
}
