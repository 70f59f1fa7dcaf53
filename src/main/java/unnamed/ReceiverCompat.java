package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** API 33 wrapper. */
public final class ReceiverCompat {
    // Exported: the download-complete broadcast comes from the download provider, another app.
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The three-argument overload with this flag needs API 33, so callers must check the level
        // first.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
