package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Waits for the update apk's download to complete, then hands it to the package installer. */
public final class DownloadReceiver extends BroadcastReceiver {
    public final long id;
    public final DownloadState state;

    public DownloadReceiver(long id, DownloadState state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast reports every download's completion. Other ids are ignored, and the
        // receiver stays registered for its own.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
            return;
        }
        // Unregistering first means the download is handled only once; state.context must be the
        // context the receiver was registered on.
        state.context.unregisterReceiver(this);
        DownloadManager manager = (DownloadManager) state.context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Null unless the download succeeded.
        Uri apk = manager.getUriForDownloadedFile(id);
        if (apk != null) {
            // NEW_TASK is needed because the context may not be an activity. The read grant lets
            // the installer open the download's content URI.
            state.context.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(apk, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        }
    }
}
