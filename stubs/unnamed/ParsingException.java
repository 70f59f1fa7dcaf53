// Stands in for media3 ParserException under a second name (a name the data-source signatures use).
package unnamed;

public class ParsingException extends ParserException {
    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
