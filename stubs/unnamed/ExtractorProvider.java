// Stands in for media3 ExtractorsFactory: makes a fresh set of extractors.
package unnamed;

public interface ExtractorProvider {
    ContainerExtractor[] createExtractors();
}
