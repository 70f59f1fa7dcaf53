// Stands in for media3 DefaultHttpDataSource: reads a uri through java.net's URLConnection.
package unnamed;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class NetworkDataSource implements DataSource {
    public final String userAgent;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    /**
     * Never read: HttpURLConnection handles redirects and does not follow a change of protocol,
     * which media3 follows when this is true.
     */
    public final boolean allowCrossProtocolRedirects;
    public final MethodCall requestProperties;
    public final List<TransferListener> transferListeners = new ArrayList<>();
    private Uri uri;
    private URLConnection connection;
    private InputStream stream;

    public NetworkDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects, MethodCall requestProperties) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.requestProperties = requestProperties;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        // Listeners are kept but never told of transfers, unlike media3.
        transferListeners.add(transferListener);
    }

    /** Opens the uri from the spec's position; returns the bytes to read, or -1 if unknown. */
    @Override
    public long open(DataSpec dataSpec) throws DataSpecException {
        uri = dataSpec.uri;
        try {
            return connect(dataSpec);
        } catch (DataSpecException e) {
            throw e;
        } catch (IOException e) {
            throw new DataSpecException("Unable to open " + uri, e);
        }
    }

    private long connect(DataSpec dataSpec) throws IOException {
        connection = new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        for (Object entry : ((Map) requestProperties.arguments).entrySet()) {
            Map.Entry header = (Map.Entry) entry;
            connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
        }
        boolean ranged = dataSpec.position != 0 || dataSpec.length != -1;
        if (ranged) {
            connection.setRequestProperty("Range", "bytes=" + dataSpec.position + "-"
                    + (dataSpec.length == -1 ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1)));
        }
        connection.connect();
        long skip = dataSpec.position;
        if (connection instanceof HttpURLConnection) {
            int code = ((HttpURLConnection) connection).getResponseCode();
            if (code < 200 || code > 299) {
                close();
                throw new DataSpecException("Response code: " + code, null);
            }
            if (code == 206) {
                skip = 0;
            }
        }
        stream = connection.getInputStream();
        // Stops quietly when skip gives 0, where media3 throws if the data ends before the
        // position.
        for (long left = skip; left > 0; ) {
            long skipped = stream.skip(left);
            if (skipped <= 0) {
                break;
            }
            left -= skipped;
        }
        if (dataSpec.length != -1) {
            return dataSpec.length;
        }
        long contentLength = connection.getContentLengthLong();
        return contentLength == -1 ? -1 : contentLength - skip;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws DataSourceException {
        try {
            return length == 0 ? 0 : stream.read(buffer, offset, length);
        } catch (IOException e) {
            throw new DataSourceException("Unable to read " + uri, e);
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return connection == null ? Collections.emptyMap() : connection.getHeaderFields();
    }

    @Override
    public void close() throws DataSourceException {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            throw new DataSourceException("Unable to close " + uri, e);
        } finally {
            stream = null;
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }
}
