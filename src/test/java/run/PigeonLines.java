package run;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccessibilityCodec;
import unnamed.CreatePlayerMessage;
import unnamed.MediaSourceMessage;
import unnamed.VlcApiCodec;

/**
 * For the start: a console line's JSON for a message channel. On the VLC player API it is encoded as
 * its Pigeon Dart codec sends it: every int as a 64-bit int, and a JSON object among the arguments
 * of create or setStreamUrl as that message, by field name, e.g.
 * [{"playerId":3,"uri":"https://example.com/a.m3u8","type":1,"autoPlay":true,"options":[]}].
 */
final class PigeonLines {
    /**
     * Positional order that fromList reads the fields in. The create message takes all seven; the
     * setStreamUrl message takes the first six, so "options" is left out there.
     */
    private static final List<String> MEDIA = Arrays.asList("playerId", "uri", "type", "packageName", "autoPlay", "hwAcc", "options");

    static ByteBuffer encode(String channel, Object argument) {
        // Channels outside the VLC player API go through the general message codec unchanged, ints
        // included.
        if (!channel.contains(".flutter_vlc_player_platform_interface.VlcPlayerApi.")) {
            return AccessibilityCodec.INSTANCE.encodeMessage(argument);
        }
        // Ints are widened first, so the maps turned into messages below already hold longs, as
        // the Dart side sends them.
        Object value = longs(argument);
        if (value instanceof List) {
            List<Object> args = (List<Object>) value;
            for (int i = 0; i < args.size(); i++) {
                if (args.get(i) instanceof Map) {
                    List<Object> fields = new ArrayList<>();
                    for (String name : MEDIA) {
                        // A field missing from the JSON object becomes null in that position.
                        fields.add(((Map) args.get(i)).get(name));
                    }
                    // Only a channel ending in ".create" builds a create message. Every other API
                    // channel with an object argument gets the media-source message.
                    args.set(i, channel.endsWith(".create") ? CreatePlayerMessage.fromList(fields)
                            : MediaSourceMessage.fromList(fields.subList(0, 6)));
                }
            }
        }
        return VlcApiCodec.INSTANCE.encodeMessage(value);
    }

    /**
     * Copies nested lists and maps. The LinkedHashMap keeps the input's key order.
     */
    private static Object longs(Object value) {
        if (value instanceof Integer) {
            return ((Integer) value).longValue();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List) value) {
                list.add(longs(element));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<Object, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(entry.getKey(), longs(entry.getValue()));
            }
            return map;
        }
        return value;
    }
}
