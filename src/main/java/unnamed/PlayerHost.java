/*
 * Holds a context and PlayerDefaults.DEFAULT, both set at construction; the other fields stay null
 * or false until something assigns them.
 */
package unnamed;

import android.content.Context;

public final class PlayerHost {

    public final Context context;

    public final PlayerDefaults defaults;

    public LoadResultHolder loadResult;

    public PlaybackSink sink;

    public DurableSink replyChannel;

    public boolean attached;

    public ReplyTracker tracker;

    public PlayerHost(final Context ctx) {
        context = ctx;
        defaults = PlayerDefaults.DEFAULT;
    }
}
