package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The downloads that go through the platform's DownloadManager: the app update ({@link #activeId})
 * and those of the older downloader ("oldStatus"/"oldCancel").
 */
public final class DownloadState {
    /** The DownloadManager id of the update apk being fetched; -1 when there is none. */
    public static volatile long activeId = -1;

    public final Context context;

    // The flag the callers pass is not read here.
    public DownloadState(Context context, boolean flag) {
        this.context = context;
    }

    /** {state, done, total} of the download, in the update's words; null when the manager has none. */
    public final Map lookupStatus(long id) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // try-with-resources closes the cursor on every return and accepts a null cursor.
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            // A null cursor or no row for the id means the manager has no such download.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            // Any other status, failure included, reports "failed".
            String state = status == DownloadManager.STATUS_SUCCESSFUL ? "done"
                    : status == DownloadManager.STATUS_PAUSED ? "paused"
                    : status == DownloadManager.STATUS_PENDING ? "pending"
                    : status == DownloadManager.STATUS_RUNNING ? "running" : "failed";
            // done and total are bytes; total is -1 while the size is still unknown.
            return MapsKt.mapOf(new Pair("state", state),
                    new Pair("done", cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))),
                    new Pair("total", cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))));
        }
    }
}
