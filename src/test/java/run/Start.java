package run;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.telbemex.telbemex_player.LaunchActivity;
import com.telbemex.telbemex_player.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AccessibilityCodec;
import unnamed.AndroidKeyStoreStandIn;
import unnamed.CallCodec;
import unnamed.MethodCall;

/**
 * The start: boots the app in Robolectric, prints which screen is in front with its texts, then
 * stands for Dart. Each line of standard input is "<channel> <method> [json]" for a method channel
 * or "<channel> <json>" for a message channel; it is delivered through the engine's messenger and the
 * reply printed as JSON. What the app sends to Dart, each activity it starts and each notification
 * posted or cancelled are printed after each line; the services that the app starts run, and the
 * device is run/DeviceHost. Host lines: "continue" presses Continue on the crash screen;
 * "pip true|false" changes the picture-in-picture mode; "grant installs" lets the app install apps;
 * "key <keyCode>" presses and releases a key. A byte array is written "bytes:<base64>".
 * Run with -Dstart.crash=true to record a crash before the launch, as a crashed earlier run would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceHost.Tasks.class)
public class Start {
    /**
     * Exit code 0 only when the test passed.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Compared by identity, so an input line that reads "end of input" does not end the loop.
     */
    private static final String END = new String("end of input");
    private MainActivity main;

    @Test
    public void boot() throws Exception {
        // The host's platform key store ("AndroidKeyStore"), which the JVM lacks, and the device.
        AndroidKeyStoreStandIn.install();
        DeviceHost.boot(RuntimeEnvironment.getApplication());
        // The crash goes through the default handler before LaunchActivity is built, so the launch
        // sees it recorded.
        if (Boolean.getBoolean("start.crash")) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                    new Thread("main"), new IllegalStateException("crash recorded before this start"));
        }
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // If LaunchActivity forwards at once, MainActivity is opened. Otherwise LaunchActivity
        // stays in front and its texts are printed.
        Intent next = shadowOf(launch).getNextStartedActivity();
        if (next == null) {
            System.out.println("front: LaunchActivity");
            System.out.println(texts(launch.findViewById(android.R.id.content)));
        } else {
            open(next);
        }
        // Standard input is read on its own thread, so that the main looper and the services the app
        // started keep turning while no line comes.
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.put(line);
                }
            } catch (Exception ignored) {
            }
            // Queued after input closes or reading fails, so the main loop always ends.
            lines.add(END);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        // poll returns null at once when no line is waiting. The empty line skips handling but
        // still settles, which keeps the app turning.
        for (String line; (line = lines.poll()) != END; ) {
            line = line == null ? "" : line.trim();
            if (!line.isEmpty()) {
                try {
                    System.out.println(handle(launch, line));
                } catch (Exception e) {
                    System.out.println("error: " + e);
                }
            }
            settle();
        }
        // After input ends, running services get up to 120 s to stop.
        ServiceHost.drain(RuntimeEnvironment.getApplication(), System.out, 120000);
    }

    /**
     * The host's part after each line, and while none comes: the device's, the services' and the main
     * looper's, until the app's own threads have posted nothing for a while, so that a line's events
     * are printed before the next line runs.
     */
    private void settle() throws Exception {
        // Ends after 10 turns in a row with an idle main looper, or after 300 turns. That is at
        // least 3 s of sleeps when the app never goes quiet.
        for (int quiet = 0, turns = 0; quiet < 10 && turns < 300; turns++) {
            if (main != null) {
                DeviceHost.turn(main);
            }
            ServiceHost.turn(RuntimeEnvironment.getApplication(), System.out);
            Thread.sleep(10);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    private void open(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("front: MainActivity");
        // Everything the app sends to Dart is printed and answered with an empty reply.
        main.flutterEngine.getDartExecutor().dart = (channel, message, reply) -> {
            System.out.println("to dart: " + channel + " " + describe(channel, message));
            reply.reply(null);
        };
    }

    /** Key events go to Dart as JSON (flutter/keyevent) and as binary key data (flutter/keydata). */
    private static String describe(String channel, ByteBuffer message) {
        if (channel.equals("flutter/keyevent")) {
            return StandardCharsets.UTF_8.decode(message).toString();
        }
        if (channel.equals("flutter/keydata")) {
            byte[] data = new byte[message.remaining()];
            message.get(data);
            return String.valueOf(bytesAsText(data));
        }
        try {
            // Tried as a method call first; anything that fails to decode is read as a reply
            // envelope.
            MethodCall call = CallCodec.INSTANCE.decodeMethodCall(message);
            return call.method + " " + JSONObject.wrap(bytesAsText(call.arguments));
        } catch (RuntimeException notACall) {
            // The failed decode moved the buffer's position.
            message.rewind();
            return String.valueOf(JSONObject.wrap(bytesAsText(CallCodec.INSTANCE.decodeEnvelope(message))));
        }
    }

    private String handle(LaunchActivity launch, String line) throws Exception {
        // The limit of 3 keeps JSON that contains spaces in one part.
        String[] parts = line.split(" ", 3);
        if (parts[0].equals("continue")) {
            // The first Button under the content view is pressed. The activity it then starts
            // becomes the front.
            button(launch.findViewById(android.R.id.content)).performClick();
            open(shadowOf(launch).getNextStartedActivity());
            return "ok";
        }
        if (parts[0].equals("key")) {
            // Pressed and released on the front activity, through its window as the device delivers it.
            View window = (main != null ? main : launch).getWindow().getDecorView();
            int code = Integer.parseInt(parts[1]);
            long now = SystemClock.uptimeMillis();
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
            // The up event carries a later event time than the down.
            window.dispatchKeyEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
            return "ok";
        }
        // The commands below need MainActivity.
        if (main == null) {
            return "error: MainActivity is not in front";
        }
        if (line.equals("grant installs")) {
            // The user allows this app to install apps, as in the system's settings.
            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            return "ok";
        }
        if (parts[0].equals("pip")) {
            DeviceHost.setPip(main, Boolean.parseBoolean(parts[1]));
            return "ok";
        }
        // A message channel is chosen when the second word starts like a JSON value and is not a
        // bare word. So "ch {"a":1}" is a message, while "ch play" and "ch true" are method calls
        // named "play" and "true".
        boolean isMessage = parts.length > 1 && "{[\"-0123456789ntf".indexOf(parts[1].charAt(0)) >= 0
                && !parts[1].matches("[a-z][A-Za-z]*");
        DartExecutor messenger = main.flutterEngine.getDartExecutor();
        DeviceHost.writeLog();
        // For a message, the whole rest of the line after the channel is the JSON. For a call it
        // is the third part, or null when absent.
        Object argument = parse(isMessage ? line.substring(parts[0].length() + 1) : parts.length > 2 ? parts[2] : "null");
        ByteBuffer message = isMessage ? PigeonLines.encode(parts[0], argument)
                : CallCodec.INSTANCE.encodeMethodCall(new MethodCall(parts.length > 1 ? parts[1] : "", argument));
        // Single-element arrays let the reply callback set results.
        Object[] reply = new Object[1];
        boolean[] replied = new boolean[1];
        messenger.dispatchFromDart(parts[0], message, bytes -> {
            // A null reply means no handler answered the channel.
            reply[0] = bytes == null ? "not implemented"
                    : isMessage ? JSONObject.wrap(bytesAsText(AccessibilityCodec.INSTANCE.decodeMessage((ByteBuffer) bytes)))
                    : JSONObject.wrap(bytesAsText(CallCodec.INSTANCE.decodeEnvelope((ByteBuffer) bytes)));
            replied[0] = true;
        });
        // Async answers come back on the main thread: keep it turning until one does.
        for (long deadline = System.currentTimeMillis() + 15000; !replied[0] && System.currentTimeMillis() < deadline; ) {
            ServiceHost.turn(RuntimeEnvironment.getApplication(), System.out);
            Thread.sleep(5);
        }
        return replied[0] ? String.valueOf(reply[0]) : "no reply";
    }

    /** A byte array (Dart's Uint8List) is written "bytes:<base64>", both ways and at any depth. */
    static Object parse(String json) throws Exception {
        // A top-level "bytes:" string is not valid JSON, so it is passed to unwrap as it stands.
        return unwrap(json.startsWith("bytes:") ? json : new JSONTokener(json).nextValue());
    }

    /** For printing: byte arrays as text, and map keys as text (JSON has no other keys). */
    private static Object bytesAsText(Object value) {
        if (value instanceof byte[]) {
            return "bytes:" + Base64.getEncoder().encodeToString((byte[]) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(bytesAsText(element));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys become strings, so an int key 3 prints as "3".
                map.put(String.valueOf(entry.getKey()), bytesAsText(entry.getValue()));
            }
            return map;
        }
        return value;
    }

    private static Object unwrap(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, unwrap(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(unwrap(((JSONArray) value).get(i)));
            }
            return list;
        }
        if (value instanceof String && ((String) value).startsWith("bytes:")) {
            // Skips the six characters of "bytes:".
            return Base64.getDecoder().decode(((String) value).substring(6));
        }
        // JSON null becomes Java null.
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * Texts in depth-first order, one per line. A TextView, Buttons included, is taken as a leaf.
     */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * The first Button in depth-first order, or null when there is none.
     */
    private static Button button(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
