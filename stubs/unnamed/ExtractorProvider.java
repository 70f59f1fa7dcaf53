// Stands in for media3 ExtractorsFactory: makes a fresh set of extractors, whatever the uri and headers.
package unnamed;

import android.net.Uri;
import java.util.List;
import java.util.Map;

public interface ExtractorProvider extends ExtractorFactory {
    ContainerExtractor[] createExtractors();

    @Override
    default ContainerExtractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}
