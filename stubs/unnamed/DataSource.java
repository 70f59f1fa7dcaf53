// Stands in for media3 DataSource: opens a DataSpec and reads its bytes (failures as the IOException
// subclasses ContentTypeDataSource declares).
package unnamed;

import android.net.Uri;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public interface DataSource {
    void addTransferListener(TransferListener transferListener);

    /** Returns the number of bytes that can be read, or -1 if unknown. */
    long open(DataSpec dataSpec) throws UnsupportedEncodingException, DataSpecException, ParserException;

    /** Returns the number of bytes read, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws DataSourceException, ParserException;

    Uri getUri();

    Map<String, List<String>> getResponseHeaders();

    void close() throws DataSourceException, ParserException;
}
