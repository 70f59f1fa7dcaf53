package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.telbemex.telbemex_player.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.io.FileWriter;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

import run.DeviceHost;

/** The channels that MainActivity registers, called as Dart would call them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceHost.Tasks.class)
public class ChannelsTest {
    private MainActivity activity;
    private DartExecutor messenger;

    @Before
    public void setUp() throws Exception {
        DeviceHost.boot(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.flutterEngine.getDartExecutor();
    }

    /** The decoded envelope ([result] or [code, message, details]), or null for not implemented. */
    static List call(DartExecutor messenger, String channel, String method, Object arguments) throws Exception {
        // One-element arrays let the reply lambda hand back its results.
        List[] reply = new List[1];
        boolean[] done = new boolean[1];
        messenger.dispatchFromDart(channel, CallCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)), bytes -> {
            // Null reply bytes, which mean not implemented, are kept as null instead of being
            // decoded.
            reply[0] = bytes == null ? null : CallCodec.INSTANCE.decodeEnvelope((ByteBuffer) bytes);
            done[0] = true;
        });
        // Up to 3000 rounds of 5 ms, about 15 seconds, idling the main looper, since the reply may
        // be posted to it.
        for (int i = 0; i < 3000 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(method + " answered", done[0]);
        return reply[0];
    }

    static Object result(DartExecutor messenger, String channel, String method, Object arguments) throws Exception {
        List envelope = call(messenger, channel, method, arguments);
        // A success envelope has one element and an error three, so this fails on an error and
        // prints the envelope.
        assertEquals(String.valueOf(envelope), 1, envelope.size());
        return envelope.get(0);
    }

    private List call(String channel, String method, Object arguments) throws Exception {
        return call(messenger, channel, method, arguments);
    }

    private Object result(String channel, String method, Object arguments) throws Exception {
        return result(messenger, channel, method, arguments);
    }

    @Test
    public void pipModeChangeIsSentToDart() {
        List<String> sent = new ArrayList<>();
        // Replacing dart records what the activity sends towards Dart.
        messenger.dart = (channel, message, reply) -> {
            MethodCall call = CallCodec.INSTANCE.decodeMethodCall(message);
            sent.add(channel + " " + call.method + " " + call.arguments);
        };
        activity.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(Arrays.asList("telbemex/pip changed true"), sent);
    }

    @Test
    public void keyPressedOnTheActivityGoesToDartThroughTheKeyboardManager() {
        List<String> sent = new ArrayList<>();
        messenger.dart = (channel, message, reply) -> {
            sent.add(channel + " " + (channel.equals("flutter/keyevent") ? StandardCharsets.UTF_8.decode(message) : ""));
            reply.reply(null);
        };
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        // One message on each of flutter/keydata and flutter/keyevent; keydata is recorded with an
        // empty body.
        assertEquals(2, sent.size());
        assertTrue(sent.contains("flutter/keydata "));
        // 22 is KEYCODE_DPAD_RIGHT.
        assertTrue(sent.toString(), sent.stream().anyMatch(s -> s.startsWith("flutter/keyevent {\"type\":\"keydown\"") && s.contains("\"keyCode\":22,")));
    }

    @Test
    public void deviceChannel() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3 GiB total against 1 GiB available, so the answer shows that totalMemory reports the
        // total.
        memory.totalMem = 3L << 30;
        memory.availMem = 1L << 30;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        assertEquals(3L << 30, ((Number) result("telbemex/device", "totalMemory", null)).longValue());
        assertEquals(Boolean.FALSE, result("telbemex/device", "isTelevision", null));
        assertEquals("impeller", result("telbemex/device", "renderer", null));
        assertEquals(Boolean.FALSE, result("telbemex/device", "picturesThroughGl", true));
        assertEquals(Boolean.FALSE, result("telbemex/device", "openTrailer", "abc"));
        assertNull(result("telbemex/device", "askNotifications", null));
        assertNull(result("telbemex/device", "setProtected", true));
        // setProtected true sets FLAG_SECURE on the window, and false clears it.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        result("telbemex/device", "setProtected", false);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // An unknown method gets a null reply, that is, not implemented.
        assertNull(call("telbemex/device", "noSuchMethod", null));
    }

    @Test
    public void freeSpaceWalksUpToAnExistingDirectory() throws Exception {
        // The files directory has its figures; a path under it has others, which a missing path
        // below would get if it were read directly instead of its nearest existing directory.
        File files = activity.getFilesDir();
        ShadowStatFs.registerStats(files, 100, 60, 50);
        ShadowStatFs.registerStats(new File(files, "a"), 100, 20, 10);
        // 50 available blocks of the files directory: a/b/c does not exist and must be read as
        // files, not as a.
        long available = 50L * ShadowStatFs.BLOCK_SIZE;
        assertEquals(available, ((Number) result("telbemex/device", "freeSpace", null)).longValue());
        String missing = new File(files, "a/b/c").getPath();
        assertEquals(available, ((Number) result("telbemex/device", "freeSpace", missing)).longValue());
    }

    @Test
    public void crashNoticeRespectsWhatWasTold() throws Exception {
        assertNull(result("telbemex/device", "crash", null));
        // One second in the past.
        long when = System.currentTimeMillis() - 1000;
        try (FileWriter w = new FileWriter(new File(activity.getFilesDir(), "last_crash.txt"))) {
            // The file holds the time, the thread, the exception, then stack lines.
            w.write(when + "\nmain\njava.lang.IllegalStateException: boom\n\tat com.telbemex.X.run(X.java:1)\n");
        }
        Map notice = (Map) result("telbemex/device", "crash", null);
        assertEquals(when, ((Number) notice.get("until")).longValue());
        String line = (String) notice.get("line");
        // The notice line joins its parts with " · ".
        assertTrue(line, line.startsWith("exception · ") && line.endsWith("java.lang.IllegalStateException: boom · com.telbemex.X.run(X.java:1)"));
        result("telbemex/device", "crashTold", when);
        // The larger time is kept: telling an older time does not bring the notice back.
        result("telbemex/device", "crashTold", when - 5000);
        // Stored in telbemex_boot under told_until.
        assertEquals(when, activity.getSharedPreferences("telbemex_boot", 0).getLong("told_until", 0));
        // Once told up to the crash time, the notice no longer comes back.
        assertNull(result("telbemex/device", "crash", null));
    }

    @Test
    public void diagnostics() throws Exception {
        String device = (String) result("telbemex/device", "diagDevice", null);
        assertTrue(device, device.contains("Television no · renderer Impeller"));
        assertTrue(device, device.contains("Telbemex Player 1.0.0"));
        // The device log since the time given, read through logcat (stubs/bin): ignored tags are
        // dropped and VLC lines that differ only in numbers are folded.
        long since = System.currentTimeMillis();
        Log.i("ViewRootImpl", "relayout");
        Log.w("VLC", "buffering 10%");
        Log.w("VLC", "buffering 20%");
        Log.e("Player", "gave up");
        DeviceHost.writeLog();
        String log = (String) result("telbemex/device", "diagLog", since);
        // ViewRootImpl is dropped, and the second VLC line is folded into "the same 1× more".
        assertTrue(log, log.matches("\\S+ \\S+ W/VLC\\( *\\d+\\): buffering 10%\n    … the same 1× more\n\\S+ \\S+ E/Player\\( *\\d+\\): gave up"));
    }

    @Test
    public void pipChannel() throws Exception {
        assertEquals(Boolean.TRUE, result("telbemex/pip", "available", null));
        assertNull(result("telbemex/pip", "setAutoEnter", true));
        // setAutoEnter writes autoEnterPip on the activity.
        assertTrue(activity.autoEnterPip);
        assertEquals(Boolean.FALSE, result("telbemex/pip", "isOn", null));
        assertEquals(Boolean.TRUE, result("telbemex/pip", "enter", null));
        assertEquals(Boolean.TRUE, result("telbemex/pip", "isOn", null));
        // Leaving moves the task to the front, which the system takes out of picture-in-picture.
        assertNull(result("telbemex/pip", "leave", null));
        // The turn lets the system act on the leave before isOn is asked.
        DeviceHost.turn(activity);
        assertEquals(Boolean.FALSE, result("telbemex/pip", "isOn", null));
    }
}
