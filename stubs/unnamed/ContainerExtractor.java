// Stands in for media3 Extractor: sniffs an input to say if it can read it, then is bound to an output.
package unnamed;

import java.io.IOException;
import java.util.List;

public interface ContainerExtractor {
    boolean sniff(ExtractorInput input) throws IOException;

    List getSniffFailureDetails();

    void init(ExtractorOutput output);
}
