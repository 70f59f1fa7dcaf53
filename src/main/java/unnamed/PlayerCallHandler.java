package unnamed;

import android.net.Uri;
import android.util.LongSparseArray;

import java.util.ArrayList;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.RendererDiscoverer;
import org.videolan.libvlc.interfaces.IMedia;

/**
 * Serves the VLC player API's methods that PlayerMethodHandler does not, picked by the index that
 * setUp gives. The message is the list of arguments, the first one the player id; the reply is
 * [result] or a wrapped error. Setters that change playback are queued behind the player's tasks;
 * while tasks are pending, getters answer -1 (position: the cached one).
 */
public final class PlayerCallHandler implements MessageHandler {
    public final LoadResultHolder api;
    public final int index;

    public PlayerCallHandler(LoadResultHolder api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public final void onMethodCall(Object message, ReplyCallback reply) {
        ArrayList<Object> output = new ArrayList<>();
        try {
            // Inserting at index 0 produces a one-element reply [result]. A null result still
            // gives [null].
            output.add(0, call((ArrayList<Object>) message));
        } catch (Throwable t) {
            // Any throwable becomes the wrapped error reply instead of escaping the channel. This
            // includes a ClassCastException from a wrong argument type or a NullPointerException
            // for an unknown player id.
            output = ErrorWrapper.wrap(t);
        }
        reply.reply(output);
    }

    /**
     * Getters read the live media player only when it exists and no queued setter is still
     * pending. Otherwise they answer -1.
     */
    private static boolean idle(VlcPlaybackController player) {
        return player.mediaPlayer != null && player.pendingTasks.get() <= 0;
    }

    private Object call(ArrayList<Object> args) {
        // Index 0 has no effect and answers null.
        if (index == 0) {
            return null;
        }
        // Indexes 2 and 26 carry a message object as their only argument, not a player id, so no
        // player is looked up.
        Long playerId = index == 2 || index == 26 ? null : (Long) args.get(0);
        // An unknown id leaves player null. Setters, idle checks and dispose then throw, and that
        // is returned as an error.
        VlcPlaybackController player = playerId == null ? null : api.getPlayer(playerId);
        MediaPlayer mediaPlayer = player == null ? null : player.mediaPlayer;
        switch (index) {
            case 1:
                return api.getSpuTrackMap(playerId);
            case 2:
                api.createPlayer((CreatePlayerMessage) args.get(0));
                return null;
            case 3:
                // Setters are queued on the player rather than applied immediately, so they take
                // effect in order behind earlier tasks.
                player.enqueue(new LongAction(player, (Long) args.get(1), 1));
                return null;
            case 4:
                return idle(player) ? (long) mediaPlayer.getSpuTrack() : -1L;
            case 5:
                player.enqueue(new LongAction(player, (Long) args.get(1), 5));
                return null;
            case 6:
                return idle(player) ? mediaPlayer.getSpuDelay() : -1L;
            case 7:
            case 16: {
                // Arguments: player id, uri, data source type, whether to select the track.
                String uri = (String) args.get(1);
                // The boxed Long is unboxed and compared numerically against the ordinal. Asset
                // names are resolved through the engine's asset lookup into an android_asset file
                // URI.
                if ((Long) args.get(2) == DataSourceType.ASSET.ordinal()) {
                    uri = "file:///android_asset/" + ((AssetLookup) api.secondary).loader.lookupKeyForAsset(uri);
                }
                // Index 7 adds a subtitle slave and 16 adds an audio slave. The last argument says
                // whether to select it right away.
                mediaPlayer.addSlave(index == 7 ? IMedia.Slave.Type.Subtitle : IMedia.Slave.Type.Audio, Uri.parse(uri), (Boolean) args.get(3));
                return null;
            }
            case 8:
                return idle(player) ? (long) mediaPlayer.getAudioTracksCount() : -1L;
            case 9:
                return api.getAudioTrackMap(playerId);
            case 10:
                player.enqueue(new LongAction(player, (Long) args.get(1), 2));
                return null;
            case 11:
                player.enqueue(new LongAction(player, (Long) args.get(1), 0));
                return null;
            case 12:
                return idle(player) ? (long) mediaPlayer.getAudioTrack() : -1L;
            case 13:
                player.enqueue(new LongAction(player, (Long) args.get(1), 6));
                return null;
            case 14:
                // After this removal, later calls with the same id find no player and fail.
                player.dispose();
                ((LongSparseArray) api.primary).remove(playerId);
                return null;
            case 15:
                return idle(player) ? mediaPlayer.getAudioDelay() : -1L;
            case 17:
                return idle(player) ? (long) mediaPlayer.getVideoTracksCount() : -1L;
            case 18:
                return api.getVideoTrackMap(playerId);
            case 19:
                player.enqueue(new LongAction(player, (Long) args.get(1), 4));
                return null;
            case 20:
                return idle(player) ? (long) mediaPlayer.getVideoTrack() : -1L;
            case 21:
                // Values arrive as doubles from the channel, but libVLC takes the scale as a
                // float.
                mediaPlayer.setScale(((Double) args.get(1)).floatValue());
                return null;
            case 22:
                // While setters are queued, this returns the cached lastPosition instead of -1,
                // unlike the other getters.
                return mediaPlayer == null ? -1L : player.pendingTasks.get() > 0 ? player.lastPosition : mediaPlayer.getTime();
            case 23:
                return mediaPlayer == null ? -1.0 : (double) mediaPlayer.getScale();
            case 24:
                mediaPlayer.setAspectRatio((String) args.get(1));
                return null;
            case 25:
                return mediaPlayer == null ? null : mediaPlayer.getAspectRatio();
            case 26:
                api.openMedia((MediaSourceMessage) args.get(0));
                return null;
            case 27: {
                ArrayList<String> services = new ArrayList<>();
                // Without a libVLC instance, the answer is an empty list rather than an error.
                if (player.libVlc != null) {
                    for (RendererDiscoverer.Description description : RendererDiscoverer.list(player.libVlc)) {
                        services.add(description.name);
                    }
                }
                return services;
            }
            case 28:
                api.startRendererDiscovery(playerId);
                return null;
            // Every index above 28 stops renderer discovery for the player.
            default:
                api.stopRendererDiscovery(playerId);
                return null;
        }
    }
}
