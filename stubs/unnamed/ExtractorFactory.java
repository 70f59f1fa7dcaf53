// Stands in for media3 ExtractorsFactory as a loader asks it: extractors for a uri and its response headers.
package unnamed;

import android.net.Uri;
import java.util.List;
import java.util.Map;

public interface ExtractorFactory {
    ContainerExtractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders);
}
