/*
 * Answers one kind of player call, chosen by the methodId fixed at construction, for players built
 * on libVLC. Each message is an ArrayList whose element 0 is the player index, resolved through
 * playerApi.getPlayer to a VlcPlaybackController; some calls also read a second argument. A branch
 * puts its result at index 0 of a fresh list, or replaces that list with ErrorWrapper.wrap of any
 * Throwable, and then calls reply.reply. While the player's pendingTasks count is above zero,
 * getters report cached fields or defaults instead of querying the MediaPlayer, and setters go
 * through the player's queue.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.TextureView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.RendererItem;

public final class PlayerMethodHandler implements MessageHandler {
    /**
     * Selects the switch branch; any value without its own case, negatives included, falls to the
     * default branch.
     */
    public final int methodId;
    public final LoadResultHolder playerApi;

    public PlayerMethodHandler(LoadResultHolder playerApi, int methodId) {
        this.methodId = methodId;
        this.playerApi = playerApi;
    }

    @Override
    public final void onMethodCall(Object message, ReplyCallback reply) {
        // Declared outside the try so the catch can swap in the wrapped error list that is then
        // replied.
        ArrayList<Object> output;
        switch (methodId) {
            case 0: {
                output = new ArrayList<>();
                // The message casts run before the try, so a message of the wrong shape throws out
                // of onMethodCall with no reply sent.
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    // Throws NullPointerException when getPlayer returned null; the catch turns
                    // that into an error reply.
                    player.getClass();
                    HashMap<String, String> result = new HashMap<>();
                    // Builds a map from renderer name to display name; a null list replies an
                    // empty map, and a repeated name keeps the last display name seen.
                    ArrayList<RendererItem> rendererList = player.pendingRendererEvents;
                    if (rendererList != null) {
                        for (RendererItem r : rendererList) {
                            result.put(r.name, r.displayName);
                        }
                    }
                    output.add(0, result);
                } catch (Throwable t) {
                    // The wrapped error list replaces output entirely.
                    output = ErrorWrapper.wrap(t);
                }
                // Sent after the try in both outcomes, carrying either the result list or the
                // error list.
                reply.reply(output);
                return;
            }
            case 1: {
                output = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Long playerIndex = (Long) args.get(0);
                String rendererName = (String) args.get(1);
                try {
                    // Renderer choice is left to playerApi; success replies with a null value.
                    this.playerApi.selectRenderer(playerIndex, rendererName);
                    output.add(0, null);
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 2: {
                output = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Long playerIndex = (Long) args.get(0);
                String directory = (String) args.get(1);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    // Replies with the boolean that MediaPlayer.record gives for the requested
                    // directory.
                    output.add(0, player.mediaPlayer.record(directory));
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 3: {
                output = new ArrayList<>();
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    // Replies -1 with no MediaPlayer, the cached lastDuration while pendingTasks
                    // is above zero, else the live getLength.
                    output.add(0, Long.valueOf(player.mediaPlayer == null ? -1L : player.pendingTasks.get() > 0 ? player.lastDuration : player.mediaPlayer.getLength()));
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 4: {
                output = new ArrayList<>();
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    // Calls record with null and replies its result; with no MediaPlayer it
                    // replies true without calling anything.
                    output.add(0, player.mediaPlayer != null ? Boolean.valueOf(player.mediaPlayer.record(null)) : Boolean.TRUE);
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 5: {
                output = new ArrayList<>();
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    player.getClass();
                    // Queues a PlayerAction rather than running it now; cases 5 and 6 differ only
                    // in the action code, 1 or 0, passed in.
                    player.enqueue(new PlayerAction(player, 1));
                    output.add(0, null);
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 6: {
                output = new ArrayList<>();
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    player.getClass();
                    player.enqueue(new PlayerAction(player, 0));
                    output.add(0, null);
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 7: {
                output = new ArrayList<>();
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    MediaPlayer mediaPlayer = player.mediaPlayer;
                    if (mediaPlayer != null) {
                        // Uses runOrEnqueue instead of enqueue, and does nothing when there is no
                        // MediaPlayer, still replying null.
                        player.runOrEnqueue(new MediaPlayerAction(mediaPlayer, 1));
                    }
                    output.add(0, null);
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 8: {
                output = new ArrayList<>();
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    // isPlaying is asked only when a MediaPlayer exists and no task is pending;
                    // otherwise the reply is false.
                    output.add(0, player.mediaPlayer != null && player.pendingTasks.get() <= 0 && player.mediaPlayer.isPlaying());
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 9: {
                output = new ArrayList<>();
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    // Same guard as case 8, applied to isSeekable.
                    output.add(0, player.mediaPlayer != null && player.pendingTasks.get() <= 0 && player.mediaPlayer.isSeekable());
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 10: {
                output = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Long playerIndex = (Long) args.get(0);
                Boolean flag = (Boolean) args.get(1);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    player.getClass();
                    // Unboxing flag inside the try means a null second argument becomes a wrapped
                    // NullPointerException reply.
                    player.enqueue(new BooleanAction(player, (boolean) flag, 1));
                    output.add(0, null);
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 11: {
                output = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Long playerIndex = (Long) args.get(0);
                Long value = (Long) args.get(1);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    player.getClass();
                    // The Long is cut to an int and widened back, so values past the int range
                    // wrap: 4294967297 becomes 1.
                    player.enqueue(new LongAction(player, (long) value.intValue(), 3));
                    output.add(0, null);
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 12: {
                output = new ArrayList<>();
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    // -1 is replied when there is no MediaPlayer; while tasks are pending the
                    // cached player.volume is used instead of getVolume.
                    long volume = -1L;
                    if (player.mediaPlayer != null) {
                        volume = player.pendingTasks.get() > 0 ?
                                (long)player.volume : (long)player.mediaPlayer.getVolume();
                    }
                    output.add(0, volume);
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 13: {
                output = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Long playerIndex = (Long) args.get(0);
                Double value = (Double) args.get(1);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    player.getClass();
                    // As in case 10, a null Double fails while unboxing and is replied as a
                    // wrapped error.
                    player.enqueue(new DoubleAction(player, (double) value));
                    output.add(0, null);
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 14: {
                output = new ArrayList<>();
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    // getRate's float is widened to a double, so 1.1f arrives as
                    // 1.100000023841858; -1.0 is replied when there is no MediaPlayer.
                    output.add(0, Double.valueOf(player.mediaPlayer != null ? player.mediaPlayer.getRate() : -1.0f));
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            case 15: {
                output = new ArrayList<>();
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    String screenShot = null;
                    // Captures the TextureView as a JPEG at quality 100, Base64-encoded without
                    // line breaks; the reply is null when there is no video view or getBitmap
                    // returns null.
                    TextureView textureView = player.videoView;
                    if (textureView != null) {
                        Bitmap bitmap = textureView.getBitmap();
                        if (bitmap != null) {
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                            screenShot = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
                        }
                    }
                    output.add(0, screenShot);
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
                return;
            }
            default: {
                output = new ArrayList<>();
                Long playerIndex = (Long) ((ArrayList<Object>) message).get(0);
                try {
                    VlcPlaybackController player = this.playerApi.getPlayer(playerIndex);
                    // SPU track count: -1 when there is no MediaPlayer and also while tasks are
                    // pending, since the pending branch keeps the initial -1.
                    long spuTracksCount = -1L;
                    if (player.mediaPlayer != null) {
                        spuTracksCount = player.pendingTasks.get() > 0 ?
                                spuTracksCount : (long)player.mediaPlayer.getSpuTracksCount();
                    }
                    // Boxed as a Long like the other numeric replies.
                    output.add(0, spuTracksCount);
                } catch (Throwable t) {
                    output = ErrorWrapper.wrap(t);
                }
                reply.reply(output);
            }
        }
    }
}
