// Stands in for media3 ParserException under a second name (a name the data-source signatures use).
package unnamed;

public class ExtractorException extends ParserException {
    public ExtractorException(String message, Throwable cause) {
        super(message, cause);
    }
}
