// Stands in for media3 BinarySearchSeeker.TimestampSeeker: tells where a target lies relative to the input.
package unnamed;

public interface Seeker {
    SeekResult seek(ExtractorInput input, long targetPosition);
}
