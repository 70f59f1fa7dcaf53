package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a job back from its download_line.json entry (the inverse of DownloadJob.toJson). */
public final class JobParser {
    public static DownloadJob parse(JSONObject json) throws JSONException {
        // id, url and path are required, or JSONException is thrown. The rest default: title
        // "StreamBox", state "queued", numbers 0. A missing error reads back as null.
        return new DownloadJob(json.getString("id"), json.getString("url"), json.getString("path"),
                json.optString("title", "StreamBox"), json.optString("state", "queued"), json.optLong("downloaded"),
                json.optLong("total"), json.isNull("error") ? null : json.getString("error"), json.optInt("failures"),
                json.optLong("retryAt"));
    }
}
