// Stands in for media3 DataSourceException where open() fails: NetworkDataSource.open rethrows it as it is but wraps
// other IOExceptions (DataSourceException from close() among them), so it stays a subclass of its own.
package unnamed;

public class DataSpecException extends DataSourceException {
    public DataSpecException(String message, Throwable cause) {
        super(message, cause);
    }
}
