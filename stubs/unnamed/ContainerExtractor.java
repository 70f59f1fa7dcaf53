// Stands in for media3 Extractor under the name the extractor factories use (see StreamExtractor).
package unnamed;

public interface ContainerExtractor extends StreamExtractor {
}
