package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One download of the queue; "state" is one of "queued", "running", "paused", "failed" and "done".
 * The fields are guarded by DownloadQueue.lock.
 */
public final class DownloadJob {
    public String id;
    public String url;
    public String path;
    public String title;
    public String state;
    public long downloaded;
    public long total;
    public String error;
    public int failures;
    public long retryAt;

    /**
     * JobParser passes the arguments by position, so this order must match it.
     */
    public DownloadJob(String id, String url, String path, String title, String state, long downloaded,
            long total, String error, int failures, long retryAt) {
        this.id = id;
        this.url = url;
        this.path = path;
        this.title = title;
        this.state = state;
        this.downloaded = downloaded;
        this.total = total;
        this.error = error;
        this.failures = failures;
        this.retryAt = retryAt;
    }

    // The entry of download_line.json; JobParser.parse reads it back.
    public final JSONObject toJson() throws JSONException {
        // A null error is left out of the JSON, since JSONObject drops null values; JobParser
        // reads a missing error back as null.
        return new JSONObject(toMap());
    }

    // The answer of the downloads channel's "status"; a missing error is null.
    public final Map toMap() {
        // LinkedHashMap keeps the keys in insertion order, for both the JSON and the channel map.
        Map map = new LinkedHashMap();
        map.put("id", id);
        map.put("url", url);
        map.put("path", path);
        map.put("title", title);
        map.put("state", state);
        map.put("downloaded", downloaded);
        map.put("total", total);
        map.put("error", error);
        map.put("failures", failures);
        map.put("retryAt", retryAt);
        return map;
    }
}
