// Stands in for media3 DataSourceException: a data source failed to open or read.
package unnamed;

import java.io.IOException;

public class DataSourceException extends IOException {
    public DataSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
