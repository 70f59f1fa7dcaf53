/*
 * Passes opening, reading, closing, the URI and transfer listeners straight through to another
 * DataSource, and rewrites only its response headers. If the upstream Content-Type does not
 * already look like audio, video or a streaming manifest, getResponseHeaders replaces it with a
 * type guessed from the extension of the URI's last path segment. The result is built on first
 * request and cached until the next open or close.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public final class ContentTypeDataSource implements DataSource {
    public final DataSource upstream;
    /**
     * When true, an unrecognised extension is given video/mp2t; when false, it gets no
     * Content-Type at all.
     */
    public final boolean defaultToTs;
    /**
     * Cached result of getResponseHeaders; null means it must be rebuilt from the upstream.
     */
    public Map responseHeaders;

    public ContentTypeDataSource(DataSource upstream, boolean defaultToTs) {
        this.upstream = upstream;
        this.defaultToTs = defaultToTs;
    }

    @Override
	public final void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
	public final void close() throws DataSourceException, ParserException {
        // Drops the cached headers so a later request does not return those of the closed source.
        this.responseHeaders = null;
        upstream.close();
    }

    @Override
	public final Uri getUri() {
        return upstream.getUri();
    }

    @Override
	public final Map getResponseHeaders() {
        if (this.responseHeaders == null) {
            DataSource upstream = this.upstream;
            Map<String, List<String>> headers = upstream.getResponseHeaders();
            Uri uri = upstream.getUri();
            String contentType = null;
            
            // Takes the first entry whose key matches Content-Type ignoring case and has a
            // non-empty value list, using only that list's first value; null keys and empty lists
            // are passed over.
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null) {
                    if (entry.getKey().equalsIgnoreCase("Content-Type")) {
                        if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                            contentType = entry.getValue().get(0);
                            break;
                        }
                    }
                }
            }
            
            // With no usable Content-Type the upstream map is kept as it is.
            if (contentType != null) {
                String normalizedContentType = contentType.trim().toLowerCase(java.util.Locale.ROOT);
                // Matching is on the trimmed, lower-cased value, so for example " Video/MP4 "
                // counts as a streaming type and the header is left alone.
                boolean alreadyStreamingType =
                    normalizedContentType.startsWith("video/")
                        || normalizedContentType.startsWith("audio/")
                        || normalizedContentType.contains("mpegurl")
                        || normalizedContentType.contains("dash+xml")
                        || normalizedContentType.contains("vnd.ms-sstr");
                        
                if (!alreadyStreamingType) {
                    Map stripped = new java.util.LinkedHashMap();
                    // Copies every header except all Content-Type keys in any case, keeping the
                    // upstream order and any null key.
                    for (Map.Entry e : headers.entrySet()) {
                        if (e.getKey() == null || !((String) e.getKey()).equalsIgnoreCase("Content-Type")) {
                            stripped.put(e.getKey(), e.getValue());
                        }
                    }
                    
                    String contentTypeFromUri = null;
                    String segment = (uri == null) ? null : uri.getLastPathSegment();
                    if (segment == null) segment = "";
                    segment = segment.toLowerCase(java.util.Locale.ROOT);
                    
                    // A null URI or segment counts as an empty name; the extension is the text
                    // after the last dot, so no dot or a trailing dot gives an empty extension,
                    // which maps to video/mp2t like ts. For example clip.MKV lowers to clip.mkv
                    // and yields video/x-matroska.
                    int dotPos = segment.lastIndexOf('.');
                    String ext = (dotPos < 0) ? "" : segment.substring(dotPos + 1);
                    switch (ext) {
                        case "":
                            // fall through
                        case "ts":
                            contentTypeFromUri = "video/mp2t";
                            break;
                        case "aac":
                            contentTypeFromUri = "audio/aac";
                            break;
                        case "avi":
                            contentTypeFromUri = "video/x-msvideo";
                            break;
                        case "key":
                            // no content type for key files
                            break;
                        case "m3u":
                            // fall through
                        case "m3u8":
                            contentTypeFromUri = "application/vnd.apple.mpegurl";
                            break;
                        case "m4s":
                            // fall through
                        case "m4v":
                            // fall through
                        case "mp4":
                            // fall through
                        case "mov":
                            contentTypeFromUri = "video/mp4";
                            break;
                        case "mkv":
                            contentTypeFromUri = "video/x-matroska";
                            break;
                        case "mp3":
                            contentTypeFromUri = "audio/mpeg";
                            break;
                        case "webm":
                            contentTypeFromUri = "video/webm";
                            break;
                        // Any other extension, such as bin, gets video/mp2t only when defaultToTs
                        // is set.
                        default:
                            if (this.defaultToTs) {
                                contentTypeFromUri = "video/mp2t";
                            }
                    }
                    if (contentTypeFromUri != null) {
                        stripped.put("Content-Type", java.util.Collections.singletonList(contentTypeFromUri));
                    }
                    // The rewritten map is read-only for callers.
                    headers = java.util.Collections.unmodifiableMap(stripped);
                }
            }
            
            this.responseHeaders = headers;
        }
        return this.responseHeaders;
    }

    @Override
	public final long open(DataSpec dataSpec) throws UnsupportedEncodingException, DataSpecException, ParserException {
        // Cleared before opening so headers computed for a previous open are not reused.
        this.responseHeaders = null;
        return upstream.open(dataSpec);
    }

    @Override
	public final int read(byte[] buffer, int offset, int length) throws DataSourceException, ParserException {
        return upstream.read(buffer, offset, length);
    }
}
