// Stands in for media3 ParserException under a second name (a name the data-source signatures use).
package unnamed;

public class MediaParseException extends ParserException {
    public MediaParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
