package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.telbemex.telbemex_player.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.SSLContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.videolan.libvlc.MediaPlayer;

import run.DeviceHost;
import run.ServiceHost;

/** The app's downloads, solus, vlc_libs and tracks channels, as MainActivity registers them. */
@RunWith(RobolectricTestRunner.class)
public class AppChannelsTest {
    /**
     * Each test builds a fresh activity, so the channels and their state do not carry over between
     * tests.
     */
    private MainActivity activity;
    private Application app;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume before any call below reaches
        // its engine.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = activity.getApplication();
    }

    /** The decoded envelope ([result] or [code, message, details]), or null for not implemented. */
    private List call(String channel, String method, Object arguments) throws Exception {
        // Both helpers dispatch through the engine's own DartExecutor, so each call arrives
        // exactly as one sent from Dart would.
        return ChannelsTest.call(activity.flutterEngine.getDartExecutor(), channel, method, arguments);
    }

    private Object result(String channel, String method, Object arguments) throws Exception {
        return ChannelsTest.result(activity.flutterEngine.getDartExecutor(), channel, method, arguments);
    }

    @Test
    public void downloadsChannel() throws Exception {
        // The body is 70000 zero bytes; the file length checked below must match it exactly.
        byte[] data = new byte[70000];
        // Port 0 lets the system pick a free port, which the URL then reads back through
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f";
        File file = new File(app.getFilesDir(), "got");
        // sync answers null at once; the job's state is checked only after ServiceHost.drain has
        // run.
        assertNull(result("telbemex/downloads", "sync", Map.of("jobs",
                Arrays.asList(Map.of("id", "a", "url", url, "path", file.getPath(), "title", "A")), "ua", "UA")));
        ServiceHost.drain(app, new PrintStream(new ByteArrayOutputStream()), 20000);
        // Stopped only after draining, because the job fetches from this server during the drain.
        server.stop(0);
        Map status = (Map) result("telbemex/downloads", "status", "a");
        assertEquals("done", status.get("state"));
        assertEquals(data.length, file.length());
        // After cancel the job is forgotten, so its status turns to null.
        assertNull(result("telbemex/downloads", "cancel", "a"));
        assertNull(result("telbemex/downloads", "status", "a"));
        // An old id with no record answers null rather than an error.
        assertNull(result("telbemex/downloads", "oldStatus", 5));
        // pause is answered with an error envelope; get(0) is its code, "downloads".
        assertEquals("downloads", call("telbemex/downloads", "pause", 5).get(0));
    }

    @Test
    public void solusChannel() throws Exception {
        // Installed before the first call, because seal and open below depend on it.
        AndroidKeyStoreStandIn.install();
        Map self = (Map) result("telbemex/solus", "self", null);
        assertEquals(app.getPackageName(), self.get("package"));
        assertEquals("Android 15 (API 35)", self.get("os"));
        Map vm = (Map) result("telbemex/solus", "vmSignals", null);
        assertTrue(vm.get("positive") instanceof Boolean && vm.get("signals") instanceof String);
        Map sniff = (Map) result("telbemex/solus", "sniffSignals", Map.of("ipUrl", "https://127.0.0.1/ip"));
        // The key order is asserted too, so the map must keep strong, sniff, hook, root in that
        // order.
        assertEquals(Arrays.asList("strong", "sniff", "hook", "root"), Arrays.asList(sniff.keySet().toArray()));
        assertEquals(Map.of("debugger", false), result("telbemex/solus", "antiDebug", null));
        // Nothing listens on 127.0.0.1:443 here, so there is no status.
        assertEquals(-1, result("telbemex/solus", "postDirect", Map.of("url", "https://127.0.0.1/p", "body", new byte[]{1})));
        byte[] plain = "secret".getBytes();
        byte[] sealed = (byte[]) result("telbemex/solus", "seal", plain);
        // seal adds 12 bytes in front and 16 after: for the 6 bytes of "secret" that is 34.
        assertEquals(12 + plain.length + 16, sealed.length);
        assertArrayEquals(plain, (byte[]) result("telbemex/solus", "open", sealed));
        // Compared by identity, so the decoded value must be the shared Boolean.TRUE constant.
        assertTrue(result("telbemex/solus", "openUrl", "https://example.org/") == Boolean.TRUE);
        assertEquals("https://example.org/", shadowOf(app).getNextStartedActivity().getDataString());
        // Only the https link is opened; an ftp link is refused with false.
        assertEquals(Boolean.FALSE, result("telbemex/solus", "openUrl", "ftp://example.org/"));
        // Plain http is turned down as "error" before the install permission is even looked at.
        assertEquals("error", result("telbemex/solus", "installUpdate", "http://example.org/a.apk"));
        assertEquals("permission", result("telbemex/solus", "installUpdate", "https://example.org/a.apk"));
        // With install requests allowed, the same https link now starts the update.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals("started", result("telbemex/solus", "installUpdate", "https://example.org/a.apk"));
        assertNotEquals("none", ((Map) result("telbemex/solus", "updateProgress", null)).get("state"));
        // cancelUpdate answers true only while an update is running; a second call finds none and
        // answers false.
        assertEquals(Boolean.TRUE, result("telbemex/solus", "cancelUpdate", null));
        assertEquals("none", ((Map) result("telbemex/solus", "updateProgress", null)).get("state"));
        assertEquals(Boolean.FALSE, result("telbemex/solus", "cancelUpdate", null));
    }

    @Test
    public void updateIsFetchedAndHandedToTheInstaller() throws Exception {
        // Booted so that DeviceHost.turn below can run the system download and the broadcast that
        // follows it.
        DeviceHost.boot(app);
        // The process-wide default context is saved here and restored in finally, so the test's
        // TLS setup cannot leak into other tests.
        SSLContext old = SSLContext.getDefault();
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(NetworkEnvironmentDetectorTest.tls(true)));
        byte[] apk = new byte[70000];
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        server.start();
        try {
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            assertEquals("started", result("telbemex/solus", "installUpdate", "https://localhost:" + server.getAddress().getPort() + "/a.apk"));
            // The system fetches the file, then broadcasts that the download ended, which hands the
            // file to the package installer.
            Intent installer = null;
            // Up to 500 rounds of 10 ms, about 5 seconds; if no installer starts, installer stays
            // null and getType below fails.
            for (int i = 0; i < 500 && installer == null; i++) {
                Thread.sleep(10);
                DeviceHost.turn(activity);
                shadowOf(Looper.getMainLooper()).idle();
                installer = shadowOf(app).getNextStartedActivity();
            }
            assertEquals("application/vnd.android.package-archive", installer.getType());
            Map progress = (Map) result("telbemex/solus", "updateProgress", null);
            // Values in order: state, then two byte counts, both 70000 for the 70000-byte body.
            assertEquals(Arrays.asList("done", 70000L, 70000L), Arrays.asList(progress.values().toArray()));
            // The update is also tracked as a download, under DownloadState.activeId, with the
            // same map.
            assertEquals(progress, result("telbemex/downloads", "oldStatus", DownloadState.activeId));
        } finally {
            server.stop(0);
            SSLContext.setDefault(old);
        }
    }

    @Test
    public void agreesComparesPackageAndSignersCaseBlind() throws Exception {
        // The mutable package info lets the test give the app a known signature for itself.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[]{new Signature(new byte[]{1, 2, 3})});
        // The hash is read back from self rather than worked out here, so the test does not depend
        // on how it is derived.
        String hash = (String) ((Map) result("telbemex/solus", "self", null)).get("signer");
        String pkg = app.getPackageName();
        // The signer is compared case-blind: an upper-cased hash still agrees.
        assertEquals(true, result("telbemex/solus", "agrees", Map.of("package", pkg, "built", pkg, "signer", hash.toUpperCase())));
        // Leaving out the signer does not make agrees fail.
        assertEquals(true, result("telbemex/solus", "agrees", Map.of("package", pkg, "built", pkg)));
        // A builtSigner that differs from the real hash fails.
        assertEquals(false, result("telbemex/solus", "agrees", Map.of("package", pkg, "built", pkg, "builtSigner", hash + "0")));
        // The package must equal built.
        assertEquals(false, result("telbemex/solus", "agrees", Map.of("package", pkg, "built", "x", "signer", hash)));
        // With no arguments at all, the answer is false.
        assertEquals(false, result("telbemex/solus", "agrees", null));
    }

    @Test
    public void sealAndOpenRefuseBadInput() throws Exception {
        AndroidKeyStoreStandIn.install();
        // A String where bytes are expected gives an error envelope with code "seal" and null
        // message and details.
        assertEquals(Arrays.asList("seal", null, null), call("telbemex/solus", "seal", "text"));
        byte[] sealed = (byte[]) result("telbemex/solus", "seal", new byte[]{7});
        // Flipping one bit of the last byte must make open answer null rather than return altered
        // bytes.
        sealed[sealed.length - 1] ^= 1;
        assertNull(result("telbemex/solus", "open", sealed));
        // 27 bytes is one short of the 12 + 16 that even an empty sealed text carries, so it is
        // refused.
        assertNull(result("telbemex/solus", "open", new byte[27]));
        // A non-byte argument to open is also answered with null, not an error.
        assertNull(result("telbemex/solus", "open", "text"));
    }

    private String zip(String name, byte[]... libs) throws Exception {
        File zip = new File(app.getCacheDir(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Entries take these names in order; the third sits under lib/, not at the top level.
            String[] names = {"libvlc.so", "libvlcjni.so", "lib/libvlc.so"};
            for (int i = 0; i < libs.length; i++) {
                out.putNextEntry(new ZipEntry(names[i]));
                out.write(libs[i]);
            }
        }
        return zip.getPath();
    }

    @Test
    public void vlcLibsChannel() throws Exception {
        // The 9-byte third entry, lib/libvlc.so, is not picked up: only two sums come back, and
        // libvlc.so keeps its 3 bytes.
        Map sums = (Map) result("telbemex/vlc_libs", "install", Map.of("zip", zip("a.zip", new byte[3], new byte[]{1}, new byte[9])));
        assertEquals("709e80c88487a2411e1ee4dfb9f22a861492d20c4765150c0c794abd70f8147c", sums.get("libvlc.so"));
        assertEquals(2, sums.size());
        assertEquals(Map.of("libvlc.so", 3L, "libvlcjni.so", 1L), result("telbemex/vlc_libs", "present", null));
        String dir = (String) result("telbemex/vlc_libs", "dir", null);
        assertTrue(dir, dir.startsWith(new File(app.getFilesDir(), "vlc/3.6.3/").getPath()));
        assertEquals(false, result("telbemex/vlc_libs", "isLoaded", null));
        // "abi"'s case test is a blank (hidden) string, so the name is not served.
        assertNull(call("telbemex/vlc_libs", "abi", null));
        // On this JVM the Android libraries do not load: the error is the JVM's.
        List load = call("telbemex/vlc_libs", "load", null);
        // An error envelope has three parts: code, message and details; the message is the JVM's
        // link error.
        assertTrue(String.valueOf(load), load.size() == 3 && ((String) load.get(1)).startsWith("java.lang.UnsatisfiedLinkError"));
        assertNull(result("telbemex/vlc_libs", "remove", null));
        assertFalse(new File(dir).exists());
        // After remove, both names are still in present's map, each with a null size.
        assertEquals(Arrays.asList(null, null), Arrays.asList(((Map) result("telbemex/vlc_libs", "present", null)).values().toArray()));
    }

    @Test
    public void installReplacesOldFiles() throws Exception {
        result("telbemex/vlc_libs", "install", Map.of("zip", zip("a.zip", new byte[5], new byte[5])));
        result("telbemex/vlc_libs", "install", Map.of("zip", zip("b.zip", new byte[2])));
        // The second zip holds only libvlc.so: that file is replaced with 2 bytes, while
        // libvlcjni.so keeps its 5.
        assertEquals(Map.of("libvlc.so", 2L, "libvlcjni.so", 5L), result("telbemex/vlc_libs", "present", null));
        String dir = (String) result("telbemex/vlc_libs", "dir", null);
        // No leftovers: the directory holds exactly the two libraries.
        assertEquals(2, new File(dir).list().length);
    }

    @Test
    public void tracksChannel() throws Exception {
        // The platform view and the player below share id 4, which is the id the tracks channel is
        // later called with.
        activity.flutterEngine.getDartExecutor().dispatchFromDart("flutter/platform_views", CallCodec.INSTANCE.encodeMethodCall(
                new MethodCall("create", Map.of("id", 4, "viewType", "flutter_video_plugin/getVideoView"))), bytes -> { });
        CreatePlayerMessage create = new CreatePlayerMessage();
        create.playerId = 4L;
        create.uri = "https://example.com/a.m3u8";
        create.type = (long) DataSourceType.NETWORK.ordinal();
        create.autoPlay = false;
        create.options = new ArrayList();
        activity.flutterEngine.getDartExecutor().dispatchFromDart("dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.create",
                VlcApiCodec.INSTANCE.encodeMessage(new ArrayList<>(Arrays.asList(create))), bytes -> { });
        VlcPlaybackController player = (VlcPlaybackController) activity.flutterEngine.platformViewRegistry.views.get(4);
        // Waiting for an empty task on the player's executor lets the creation work queued ahead
        // of it finish before mediaPlayer is read.
        player.executor.submit(() -> { }).get();
        MediaPlayer vlc = player.mediaPlayer;
        vlc.audioTracks.addAll(Arrays.asList(new MediaPlayer.TrackDescription(1, "en"), new MediaPlayer.TrackDescription(2, "fr")));
        vlc.spuTracks.add(new MediaPlayer.TrackDescription(5, "de"));
        // Audio track 1 starts selected, so the select call below has to change it.
        vlc.setAudioTrack(1);
        // The player id goes under the blank (hidden) key.
        assertNull(result("telbemex/tracks", "select", Map.of("", 4, "group", 0, "track", 2)));
        assertEquals(2, vlc.getAudioTrack());
        // Track numbers are the ids given to TrackDescription (1, 2, 5), not positions; audio is
        // group 0 and subtitles group 2.
        assertEquals(Arrays.asList(Map.of("group", 0L, "track", 1L, "name", "en", "selected", false),
                Map.of("group", 0L, "track", 2L, "name", "fr", "selected", true),
                Map.of("group", 2L, "track", 5L, "name", "de", "selected", false)), result("telbemex/tracks", "tracks", Map.of("", 4)));
        // An unknown player id gives the error code no_player, and an unknown group gives failed.
        assertEquals("no_player", call("telbemex/tracks", "tracks", Map.of("", 9)).get(0));
        assertEquals("failed", call("telbemex/tracks", "select", Map.of("", 4, "group", 3, "track", 0)).get(0));
    }
}
