// Stands in for media3 ProgressiveMediaPeriod, the ExtractorOutput that extractors are bound to.
package unnamed;

public class ChunkedMediaPeriod {
}
