/*
 * Serves as one small implementation of several callback interfaces at once, with kind, fixed at
 * construction, picking the behaviour of each interface method. Each method switches on kind
 * independently, so a kind matters only to the methods that list it and falls to the default
 * branch elsewhere; for example, kind 17 in apply casts its argument to PlayerImpl. The static
 * helpers append an object to a message prefix and throw the matching exception.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class DebugLog implements Releasable, Function, SupportChecker, ExtractorProvider,
        ErrorListener {
    /**
     * Chooses the branch in release, apply, loadExtractorConstructor and createExtractors.
     */
    public final int kind;

    public DebugLog(int kind) {
        this.kind = kind;
    }


    public static void throwIndexOutOfBounds(String s) {
        throw new IndexOutOfBoundsException(s);
    }

    /**
     * Throws a checked IOException whose message is the prefix followed by obj's string form, such
     * as "size " and 12 giving "size 12".
     */
    public static void throwIOException(String string, Object obj) throws IOException {
        String sb = new StringBuilder(string).append(obj).toString();
        throw new IOException(sb);
    }


    public static void throwIllegalArgument(String string, Object object) {
        throw new IllegalArgumentException(new StringBuilder(string).append(object).toString());
    }

    public static void throwIllegalState(String string, Object object) {
        throw new IllegalStateException(new StringBuilder(string).append(object).toString());
    }

    @Override
    public void release(Object obj) {
        // Kinds 0 to 10 only dereference the argument as an EventSubscriber, so a null or wrongly
        // typed argument throws; no other work is done.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                ((EventSubscriber) obj).getClass();
                break;
            case 17:
                PlayerListener castObj = (PlayerListener) obj;
                // Kind 17 reports a release timeout to the listener as a PlaybackError carrying
                // error code 1003.
                PlayerTimeoutException exception = new PlayerTimeoutException("Player release timed out.", 0);
                castObj.onPlaybackError(new PlaybackError(2, exception, 1003));
                break;
            default:
                ((PlayerListener) obj).getClass();
                break;
        }

    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 16:
                return new ItemWrapper((WrappedItem) obj);
            case 24:
                HeaderEntry entry = (HeaderEntry) obj;
                // Formats one header line, for example name "Accept" and value "text/html" give
                // "Accept: text/html".
                return entry.name + ": " + entry.value;
            case 25:
                return (ResultValue) obj;
            default:
                PlayerImpl player = (PlayerImpl) obj;
                player.verifyThread();
                // Lists.transform returns a lazy view, so copyOf takes an immutable snapshot after
                // the thread check and later changes to the items do not show through.
                return ImmutableList.copyOf(Lists.transform(player.playbackState.items, new ImageReleaseHandler(13)));
        }
    }

    @Override
    public boolean isSupported(int renderer, int format, int i, int track, int support) {
        // Always reports no support, whatever the arguments.
        return false;
    }

    public Constructor loadExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int kind = this.kind;
        Constructor constructor = null;
        switch (kind) {
            case 11:
                // Looks the decoder classes up by reflection: null when FlacLibrary reports
                // unavailable, and ClassNotFoundException propagates when the classes are absent.
                return Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                        .getMethod("isAvailable", null).invoke(null, null))
                        ? Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(ContainerExtractor.class)
                        .getConstructor(int.class) : constructor;
            default:
                // Every kind other than 11 loads the no-argument constructor of the MIDI
                // extractor.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ContainerExtractor.class)
                        .getConstructor(null);
        }

    }

    @Override
    public ContainerExtractor[] createExtractors() {
        switch (this.kind) {
            case 21:
                return new ContainerExtractor[]{new FormatExtractor()};
            default:
                return new ContainerExtractor[]{new DefaultExtractor()};
        }
    }

    /**
     * Ignores the error argument and signals a rendered first frame to the listener instead.
     */
    @Override
    public void onError(Object player, EventFlags error) {
        ((PlayerListener) player).onRenderedFirstFrame();
    }

    /**
     * The second argument is ignored; the object behaves exactly like one built with kind alone.
     */
    public DebugLog(int kind, Object ignored) {
        this.kind = kind;
    }
}
