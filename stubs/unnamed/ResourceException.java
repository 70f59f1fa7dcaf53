// Stands in for media3 DataSourceException under a second name (a name the data-source signatures use).
package unnamed;

public class ResourceException extends DataSourceException {
    public ResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
