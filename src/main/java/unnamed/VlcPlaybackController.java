/*
 * Plays video through LibVLC onto a Flutter surface texture and reports player state over two
 * event channels. VLC events enter handleEvent, which turns each handled type into a map and
 * pushes it into videoEventSink. That buffering sink keeps events until a listener attaches. Work
 * is serialised on a single-thread executor: enqueue raises a pending count, and while it is above
 * zero, runOrEnqueue and handleEvent go through the executor too, so ordering holds. dispose
 * detaches channels and the listener, nulls the player fields and queues release work. getTracks
 * and select address audio, video and subtitle tracks as groups 0, 1 and 2.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

public final class VlcPlaybackController implements PlatformView, PlayerSession {
    /**
     * Volatile because it is read from the executor and from callers; dispose sets it to null
     * before release.
     */
    public volatile LibVLC libVlc;
    public volatile MediaPlayer mediaPlayer;
    public ArrayList cachedList;
    public final String tag = VlcPlaybackController.class.getSimpleName();
    /**
     * Every handleEvent map ends up here and waits until a sink is attached.
     */
    public final BufferedEventSink videoEventSink = new BufferedEventSink();
    public final BufferedEventSink rendererEventSink = new BufferedEventSink();
    public ArrayList pendingEvents = new ArrayList<>();
    public ArrayList pendingRendererEvents = new ArrayList<>();
    public volatile boolean disposed = false;
    /**
     * One worker thread, so queued tasks and deferred events run strictly in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new IndexedThreadFactory(0));
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Raised by enqueue before submitting; while above zero, new work and events are routed
     * through the executor instead of running inline.
     */
    public final AtomicInteger pendingTasks = new AtomicInteger();
    public final AtomicInteger currentGeneration = new AtomicInteger();
    /**
     * Cached from the last TimeChanged or Buffering event; lastDuration is also refreshed on
     * Playing.
     */
    public volatile long lastPosition = 0L;
    public volatile long lastDuration = 0L;
    public volatile int volume = 100;
    public final Context context;
    public final EgressCallback eventChannel;
    public final EgressCallback rendererChannel;
    public final TextureEntry textureEntry;
    public final VideoTextureView videoView;

    public VlcPlaybackController(int id, Context context, BinaryMessenger messenger, FlutterRenderer renderer) {
        this.context = context;
        // The channel name is built from the view id and this prefix, giving each player instance
        // its own channel.
        eventChannel = new EgressCallback(messenger, StringUtil.concat(id, "flutter_video_plugin/getVideoEvents_"), 0);
        eventChannel.setStreamHandler(new IndexedStreamHandler(21, this));
        rendererChannel = new EgressCallback(messenger, StringUtil.concat(id, "flutter_video_plugin/getRendererEvents_"), 0);
        rendererChannel.setStreamHandler(new IndexedHandler(21, this));
        textureEntry = renderer.createSurfaceTexture();
        VideoTextureView view = new VideoTextureView(context);
        view.surface = null;
        view.texture = null;
        view.listener = null;
        view.attached = false;
        new Handler(Looper.getMainLooper());
        view.setFocusable(false);
        // The view serves as its own texture and layout listener.
        view.setSurfaceTextureListener(view);
        view.addOnLayoutChangeListener(view);
        videoView = view;
        // Points the view at the Flutter entry's texture, so rendered frames reach the Flutter
        // texture.
        videoView.setSurfaceTexture(textureEntry.surfaceEntry.surfaceTexture());
        videoView.forceLayout();
        videoView.setFitsSystemWindows(true);
    }

    public final void runOrEnqueue(Runnable runnable) {
        // Runs inline only when nothing is queued; otherwise the runnable waits behind earlier
        // tasks so it cannot overtake them.
        if (pendingTasks.get() == 0) {
            runnable.run();
            return;
        }
        enqueue(runnable);
    }

    @Override
    public final void dispose() {
        // Makes dispose idempotent: a second call returns at once.
        if (disposed) {
            return;
        }
        disposed = true;
        eventChannel.setStreamHandler(null);
        rendererChannel.setStreamHandler(null);
        // Local copies are taken before the fields are nulled, so other code sees null at once
        // while the release task still gets the real objects.
        MediaPlayer player = this.mediaPlayer;
        LibVLC vlc = this.libVlc;
        this.mediaPlayer = null;
        this.libVlc = null;
        if (player != null) {
            // Removing the listener stops further VLC events from reaching handleEvent.
            player.setEventListener(null);
        }
        // Release runs on the executor, after any work already queued.
        enqueue(new DisposeTask(this, player, vlc, 0));
    }

    /**
     * Catches any Throwable, logs it as a warning and carries on. For example, step "stop" logs
     * "stop at dispose failed; carrying on".
     */
    public final void runSafely(String step, Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable e1) {
            String message = step.concat(" at dispose failed; carrying on");
            Log.w(tag, message, e1);
        }
    }

    public final void enqueue(Runnable runnable) {
        AtomicInteger pendingTasks = this.pendingTasks;
        // Counted before execute, so runOrEnqueue and handleEvent see the pending work
        // immediately.
        pendingTasks.incrementAndGet();
        try {
            executor.execute(new IndexedRunnable(26, this, runnable));
        } catch (RejectedExecutionException e1) {
            // On rejection the task never runs, so the count is undone to keep it from staying
            // raised.
            pendingTasks.decrementAndGet();
        }
    }

    public final void handleEvent(MediaPlayer.Event event) {
        // After dispose, events are ignored.
        if (!disposed) {
            int pending = pendingTasks.get();
            int height = 0;
            // While queued work is pending, events go through the executor to keep their order
            if (pending > 0) {
                try {
                    // Deferred events are not counted in pendingTasks; if the executor rejects
                    // one, it is dropped silently.
                    this.executor.execute(new EventTask(this, event, 0));
                    return;
                } catch (RejectedExecutionException e1) {
                    return;
                }
            }
            MediaPlayer player = this.mediaPlayer;
            // With no player, nothing is sent.
            if (player != null) {
                HashMap map = new HashMap<>();
                IMedia.VideoTrack currentVideoTrack = player.getCurrentVideoTrack();
                int width;
                // Without a current video track, both width and height stay 0.
                if (currentVideoTrack != null) {
                    height = currentVideoTrack.height;
                    width = currentVideoTrack.width;
                } else {
                    width = 0;
                }
                int type = event.type;
                // A RecordChanged event is sent as a recording event. Types not handled in the
                // switch below send nothing.
                if (type != MediaPlayer.Event.RecordChanged) {
                    switch (type) {
                        case MediaPlayer.Event.Opening:
                            {
                                map.put("event", "opening");
                                videoEventSink.success(map);
                                return;
                            }
                        // Breaks out to the shared timeChanged block below.
                        case MediaPlayer.Event.Buffering:
                            break;
                        case MediaPlayer.Event.Playing:
                            {
                                map.put("event", "playing");
                                map.put("height", height);
                                map.put("width", width);
                                map.put("speed", player.getRate());
                                map.put("duration", player.getLength());
                                map.put("audioTracksCount", player.getAudioTracksCount());
                                map.put("activeAudioTrack", player.getAudioTrack());
                                map.put("spuTracksCount", player.getSpuTracksCount());
                                map.put("activeSpuTrack", player.getSpuTrack());
                                lastDuration = player.getLength();
                                // A shallow copy of the map is sent.
                                videoEventSink.success(map.clone());
                                return;
                            }
                        case MediaPlayer.Event.Paused:
                            {
                                map.put("event", "paused");
                                videoEventSink.success(map);
                                return;
                            }
                        case MediaPlayer.Event.Stopped:
                            {
                                map.put("event", "stopped");
                                videoEventSink.success(map);
                                return;
                            }
                        default:
                            switch (type) {
                                case MediaPlayer.Event.EndReached:
                                    {
                                        map.put("event", "ended");
                                        map.put("position", player.getTime());
                                        videoEventSink.success(map);
                                        return;
                                    }
                                case MediaPlayer.Event.EncounteredError:
                                    {
                                        map.put("event", "error");
                                        videoEventSink.success(map);
                                        return;
                                    }
                                // Like Buffering, falls through to the timeChanged block.
                                case MediaPlayer.Event.TimeChanged:
                                    break;
                                default:
                                    return;
                            }
                            break;
                    }
                    // Buffering and TimeChanged report the current playback state
                    map.put("event", "timeChanged");
                    map.put("height", height);
                    map.put("width", width);
                    map.put("speed", player.getRate());
                    map.put("position", player.getTime());
                    map.put("duration", player.getLength());
                    map.put("buffer", event.getBuffering());
                    map.put("audioTracksCount", player.getAudioTracksCount());
                    map.put("activeAudioTrack", player.getAudioTrack());
                    map.put("spuTracksCount", player.getSpuTracksCount());
                    map.put("activeSpuTrack", player.getSpuTrack());
                    map.put("isPlaying", player.isPlaying());
                    // Caches position and duration for later reads.
                    lastPosition = player.getTime();
                    lastDuration = player.getLength();
                    videoEventSink.success(map);
                    return;
                }
                // Reports the recording state and path carried by the event.
                map.put("event", "recording");
                map.put("isRecording", event.getRecording());
                map.put("recordPath", event.getRecordPath());
                videoEventSink.success(map);
            }
        }
    }

    @Override
    public final View getView() {
        return videoView;
    }

    /** The tracks channel's list: every audio (group 0), video (1) and subtitle (2) track. */
    @Override
    public final Object getTracks() {
        ArrayList tracks = new ArrayList();
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return tracks;
        }
        // A group whose array from VLC is null is treated as empty.
        MediaPlayer.TrackDescription[][] groups = {player.getAudioTracks(), player.getVideoTracks(), player.getSpuTracks()};
        int[] current = {player.getAudioTrack(), player.getVideoTrack(), player.getSpuTrack()};
        for (int group = 0; group < groups.length; group++) {
            for (MediaPlayer.TrackDescription description : groups[group] == null ? new MediaPlayer.TrackDescription[0] : groups[group]) {
                HashMap track = new HashMap();
                // Group and track ids are stored as Long values.
                track.put("group", (long) group);
                track.put("track", (long) description.id);
                track.put("name", description.name);
                // Marks the track whose id equals the active id for its group. For example, with
                // audio track 2 active, only audio id 2 is true.
                track.put("selected", description.id == current[group]);
                tracks.add(track);
            }
        }
        return tracks;
    }

    @Override
    public final void select(long group, long track) {
        MediaPlayer player = mediaPlayer;
        if (group == 0) {
            player.setAudioTrack((int) track);
        } else if (group == 1) {
            player.setVideoTrack((int) track);
        } else if (group == 2) {
            player.setSpuTrack((int) track);
        } else {
            // Any group other than 0, 1 or 2 is rejected.
            throw new IllegalArgumentException("no track group " + group);
        }
    }
}
