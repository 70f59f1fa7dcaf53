// Stands in for Firebase datatransport's AutoValue TransportContext: an upload's backend name, extras and priority.
package unnamed;

import android.util.Base64;

/**
 * Compares by identity, unlike AutoValue's value equality.
 */
public final class UploadContext extends LoadResult {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public UploadContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ", "
                + (extras == null ? "" : Base64.encodeToString(extras, Base64.NO_WRAP)) + ")";
    }
}
