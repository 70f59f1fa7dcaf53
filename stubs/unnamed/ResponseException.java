// Stands in for media3 DataSourceException under a second name (a name the data-source signatures use).
package unnamed;

public class ResponseException extends DataSourceException {
    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
