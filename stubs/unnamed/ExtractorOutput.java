// Stands in for media3 ExtractorOutput: what an extractor is bound to (ChunkedMediaPeriod is one).
package unnamed;

public interface ExtractorOutput {
}
