// Stands in for media3 UnrecognizedInputFormatException: no extractor could read the stream.
package unnamed;

import java.util.List;

public final class UnsupportedStreamException extends ParserException {
    public final List sniffFailureDetails;

    public UnsupportedStreamException(String message, List sniffFailureDetails) {
        super(message, null);
        this.sniffFailureDetails = sniffFailureDetails;
    }
}
