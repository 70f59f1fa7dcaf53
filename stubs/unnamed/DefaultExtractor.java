// Stands in for a media3 extractor made by an Extractor factory; this one takes streams that start with "OggS".
package unnamed;

public final class DefaultExtractor extends FormatExtractor {
    public DefaultExtractor() {
        super(new byte[] {'O', 'g', 'g', 'S'});
    }
}
