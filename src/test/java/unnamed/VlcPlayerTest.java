package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telbemex.telbemex_player.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.videolan.libvlc.RendererItem;

/** The VLC player plugin that MainActivity registers, driven through its channels as Dart would. */
@RunWith(RobolectricTestRunner.class)
public class VlcPlayerTest {
    /**
     * Each API method's channel is this prefix plus the method name.
     */
    private static final String API = "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.";
    private DartExecutor messenger;
    private VlcPlaybackController player;
    private final List<String> events = new ArrayList<>();
    private final List<Map> maps = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.flutterEngine.getDartExecutor();
        // Captures everything the player sends to Dart: the decoded event map and "<stream>
        // <event>".
        messenger.dart = (channel, message, reply) -> {
            maps.add((Map) CallCodec.INSTANCE.decodeEnvelope(message).get(0));
            // flutter_video_plugin/getVideoEvents_3 becomes VideoEvents_3.
            events.add(channel.replaceAll(".*/get", "") + " " + maps.get(maps.size() - 1).get("event"));
        };
        Map<String, Object> view = new HashMap<>();
        view.put("id", 3);
        view.put("viewType", "flutter_video_plugin/getVideoView");
        List<Object> created = new ArrayList<>();
        // Creates platform view 3 the way the Flutter framework asks for one. The success reply is
        // [[null]].
        messenger.dispatchFromDart("flutter/platform_views", CallCodec.INSTANCE.encodeMethodCall(new MethodCall("create", view)),
                bytes -> created.add(CallCodec.INSTANCE.decodeEnvelope((ByteBuffer) bytes)));
        assertEquals("[[null]]", created.toString());
        player = (VlcPlaybackController) activity.flutterEngine.platformViewRegistry.views.get(3);
        for (String stream : new String[]{"VideoEvents_3", "RendererEvents_3"}) {
            // Dart listens on both event streams before any playback, so later events reach
            // messenger.dart.
            messenger.dispatchFromDart("flutter_video_plugin/get" + stream, CallCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", null)), bytes -> { });
        }
        CreatePlayerMessage create = new CreatePlayerMessage();
        create.playerId = 3L;
        create.uri = "https://example.com/live.m3u8";
        // The enum travels as its ordinal, as a long.
        create.type = (long) DataSourceType.NETWORK.ordinal();
        create.autoPlay = false;
        create.options = Arrays.asList("--no-audio");
        assertNull(result("create", create));
        settle();
    }

    /**
     * A one-element reply is a result. The error reply checked after dispose has three elements.
     */
    private List call(String method, Object... args) {
        List[] reply = new List[1];
        messenger.dispatchFromDart(API + method, VlcApiCodec.INSTANCE.encodeMessage(new ArrayList<>(Arrays.asList(args))),
                bytes -> reply[0] = (List) VlcApiCodec.INSTANCE.decodeMessage((ByteBuffer) bytes));
        return reply[0];
    }

    private Object result(String method, Object... args) {
        List reply = call(method, args);
        assertEquals(reply.toString(), 1, reply.size());
        return reply.get(0);
    }

    /** Waits for the player's queued work, then delivers what it posted to the main thread. */
    private void settle() throws Exception {
        // Twice: events that a queued task raised are queued behind the first marker.
        // A dispose shuts the executor down from its own thread; then its queued work is awaited.
        for (int i = 0; i < 2; i++) {
            try {
                player.executor.submit(() -> { }).get();
            } catch (RejectedExecutionException shutDown) {
                player.executor.awaitTermination(10, TimeUnit.SECONDS);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setStreamUrl(String uri, boolean autoPlay, Long hwAcc) {
        MediaSourceMessage media = new MediaSourceMessage();
        media.playerId = 3L;
        media.uri = uri;
        media.type = (long) DataSourceType.NETWORK.ordinal();
        media.autoPlay = autoPlay;
        media.hwAcc = hwAcc;
        assertNull(result("setStreamUrl", media));
    }

    @Test
    public void playerFlowThroughTheApi() throws Exception {
        setStreamUrl("https://example.com/a.m3u8", false, null);
        settle();
        // The duration the first playing event and duration() report.
        player.mediaPlayer.length = 90000;
        assertNull(result("play", 3L));
        settle();
        assertEquals(true, result("isPlaying", 3L));
        assertNull(result("seekTo", 3L, 1500L));
        settle();
        // The seek position is read back once the seek task has run.
        assertEquals(1500L, result("position", 3L));
        assertEquals(90000L, result("duration", 3L));
        assertNull(result("pause", 3L));
        settle();
        assertNull(result("stop", 3L));
        settle();
        assertEquals(false, result("isPlaying", 3L));
        assertNull(result("setPlaybackSpeed", 3L, 1.5));
        settle();
        assertEquals(1.5, result("getPlaybackSpeed", 3L));

        assertNull(result("addSubtitleTrack", 3L, "https://example.com/en.srt", 1L, true));
        assertNull(result("addAudioTrack", 3L, "https://example.com/fr.aac", 1L, false));
        // Tracks are named by the URI's last path segment, and the selected subtitle gets id 0.
        assertEquals("{0=en.srt}", result("getSpuTracks", 3L).toString());
        assertEquals(0L, result("getSpuTrack", 3L));
        assertNull(result("setAudioTrack", 3L, 0L));
        settle();
        assertEquals(0L, result("getAudioTrack", 3L));
        assertEquals("{0=fr.aac}", result("getAudioTracks", 3L).toString());
        assertEquals("{}", result("getVideoTracks", 3L).toString());
        assertNull(result("takeSnapshot", 3L));

        assertEquals(true, result("startRecording", 3L, "/sdcard/rec"));
        assertEquals(true, result("stopRecording", 3L));

        // A renderer offered by one discovery service, listed by service name and then as id to
        // name.
        player.libVlc.rendererServices.put("microdns", Arrays.asList(new RendererItem("cc1", "Living room")));
        assertEquals(Arrays.asList("microdns"), result("getAvailableRendererServices", 3L));
        assertNull(result("startRendererScanning", 3L, ""));
        assertEquals("{cc1=Living room}", result("getRendererDevices", 3L).toString());
        assertNull(result("castToRenderer", 3L, "cc1"));
        assertEquals("cc1", player.mediaPlayer.renderer.name);
        assertNull(result("stopRendererScanning", 3L));
        settle();
        assertEquals(Arrays.asList("VideoEvents_3 opening", "VideoEvents_3 playing", "VideoEvents_3 timeChanged",
                "VideoEvents_3 paused", "VideoEvents_3 stopped", "VideoEvents_3 recording", "VideoEvents_3 recording",
                "RendererEvents_3 attached", "VideoEvents_3 opening", "VideoEvents_3 playing", "VideoEvents_3 paused",
                "VideoEvents_3 playing"), events);
        // Indexes into the events above: 1 first playing, 2 timeChanged, 6 second recording, 7
        // attached, 9 second playing.
        assertEquals(90000L, maps.get(1).get("duration"));
        assertEquals(1500L, maps.get(2).get("position"));
        assertEquals("/sdcard/rec", maps.get(6).get("recordPath"));
        assertEquals("Living room", maps.get(7).get("name"));
        assertEquals(1.5, maps.get(9).get("speed"));

        assertNull(result("dispose", 3L));
        settle();
        // Dispose shut the executor down, so later calls find no player.
        assertTrue(player.executor.isShutdown());
        List error = call("isPlaying", 3L);
        // An error reply has three elements, and the first names the missing id.
        assertEquals(3, error.size());
        assertTrue(error.get(0).toString().contains("Player with id 3 not found"));
    }

    @Test
    public void getterAnswersWhileTasksArePendingAndAFailedTaskIsCountedOff() throws Exception {
        setStreamUrl("https://example.com/a.m3u8", true, null);
        settle();
        CountDownLatch gate = new CountDownLatch(1);
        // Holds the executor, so the getters below must answer without waiting for it.
        player.enqueue(() -> { try { gate.await(); } catch (InterruptedException e) { } });
        // The cached values the getters answer with while tasks are pending.
        player.lastPosition = 42;
        player.lastDuration = 600;
        assertEquals(false, result("isPlaying", 3L));
        assertEquals(42L, result("position", 3L));
        assertEquals(600L, result("duration", 3L));
        // Track counts are -1 while tasks are still queued.
        assertEquals(-1L, result("getSpuTracksCount", 3L));
        assertEquals(-1L, result("getAudioTracksCount", 3L));
        gate.countDown();
        setStreamUrl("https://example.com/b.m3u8", false, 9L);
        settle();
        // The pending count is back to 0 once the queue drains.
        assertEquals(0, player.pendingTasks.get());
        assertEquals(0L, result("getSpuTracksCount", 3L));
        // an asset that can't be opened is told to Dart as an error event
        MediaSourceMessage asset = new MediaSourceMessage();
        asset.playerId = 3L;
        asset.uri = "missing.mp4";
        asset.type = (long) DataSourceType.ASSET.ordinal();
        asset.autoPlay = true;
        assertNull(result("setStreamUrl", asset));
        settle();
        // Opening a missing asset ends in an error event to Dart.
        assertEquals("VideoEvents_3 error", events.get(events.size() - 1));
    }

    @Test
    public void aStaleSetStreamUrlIsDroppedAndVolumeIsClamped() throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        // Blocks the queue so both setStreamUrl calls wait behind it.
        player.enqueue(() -> { try { gate.await(); } catch (InterruptedException e) { } });
        setStreamUrl("https://example.com/a.m3u8", true, null);
        setStreamUrl("https://example.com/b.m3u8", false, null);
        gate.countDown();
        settle();
        // Only the later URL is applied, and the earlier one is dropped while queued.
        assertEquals("https://example.com/b.m3u8", player.mediaPlayer.getMedia().source.toString());
        // No event was sent: the dropped autoplaying URL never started.
        assertEquals(Arrays.asList(), events);
        // 250 clamps to 100.
        assertNull(result("setVolume", 3L, 250L));
        settle();
        assertEquals(100L, result("getVolume", 3L));
        // -5 clamps to 0.
        assertNull(result("setVolume", 3L, -5L));
        settle();
        assertEquals(0L, result("getVolume", 3L));
    }
}
