/*
 * Multipurpose callback object in which each interface method casts payload to the type it needs,
 * and some also branch on kind. An instance is therefore usable only for the callbacks that match
 * its payload. It answers channel calls for player track selection or a native library loader,
 * encodes and forwards timed snapshots, and queues camera frames whose focus, exposure and white
 * balance have settled. It also routes parsed values to track outputs and handles request and
 * reply lists on a message channel, packing errors as code, message and details.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Implements several callback interfaces at once; {@link #kind} selects the behaviour
 * and {@link #payload} is the object that behaviour acts on.
 */
public final class TaggedHandler implements
    ViewMatcher,
    ItemConsumer,
    MessageHandler,
    MethodCallHandler,
    ReplyCallback,
    ValueDispatcher,
    ImageAvailableListener
{
    /**
     * Picks the branch in methods that switch on it: 7 for player calls, 8 for snapshot encoding,
     * 6 for value dispatch and 1 for the first connection-error message; other values take the
     * default branches.
     */
    public final int kind;
    /**
     * Cast to a different type by each callback, so a payload that does not match the invoked
     * callback fails with ClassCastException.
     */
    public final Object payload;

    public TaggedHandler(
        int kind,
        Object payload
    ) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodResult result) {
        switch (kind) {
            case 7: {
                PlayerRegistry player = (PlayerRegistry) payload;
                try {
                    // Non-map arguments give null args, and a missing or non-numeric id falls back
                    // to -1 before the session lookup.
                    Map<?, ?> args = methodCall.arguments instanceof Map ? (Map<?, ?>) methodCall.arguments : null;
                    long id = (args != null && args.get("") instanceof Number) ? ((Number) args.get("")).longValue() : -1L;
                    PlayerSession s = (PlayerSession) player.sessions.get(id);
                    // An unknown id ends the call with a no_player error naming it, e.g. id 42
                    // gives "no player 42".
                    if (s == null) { result.error("no_player", "no player " + id, null); return; }
                    String method = methodCall.method;
                    switch (method) {
                        case "tracks":
                            result.success(s.getTracks()); return;
                        case "select":
                            // Group and track default to -1 when they are absent or not numeric.
                            s.select(
                                (args.get("group") instanceof Number) ? ((Number) args.get("group")).longValue() : -1L,
                                (args.get("track") instanceof Number) ? ((Number) args.get("track")).longValue() : -1L);
                            result.success(null); return;
                        default:
                            result.notImplemented();
                    }
                } catch (Exception e) {
                    // Any exception from the lookup or dispatch is reported as a failed error with
                    // its message and does not propagate.
                    result.error("failed", e.getMessage(), null);
                }
                return;
            }
            default: {
                NativeLibraryLoader loader = (NativeLibraryLoader) payload;
                try {
                    String method = methodCall.method;
                    // Switches on the hash first and confirms with equals, so a different name
                    // with a colliding hash breaks out to notImplemented.
                    switch (method.hashCode()) {
                        case 3327206:
                            if (method.equals("load")) {
                                result.success(loader.loadNativeLibraries());
                                return;
                            }
                            break;
                        case 96360:
                            if (method.equals("")) {
                                result.success(loader.getNativeAbi());
                                return;
                            }
                            break;
                        case 99469:
                            if (method.equals("dir")) {
                                result.success(loader.getLibraryDir().getPath());
                                return;
                            }
                            break;
                        case -318277445:
                            if (method.equals("present")) {
                                result.success(loader.getLibraryFileSizes());
                                return;
                            }
                            break;
                        case -423484977:
                            if (method.equals("isLoaded")) {
                                // Reads a static flag, so the answer does not depend on this
                                // loader instance.
                                result.success(NativeLibraryLoader.loaded);
                                return;
                            }
                            break;
                        case -934610812:
                            if (method.equals("remove")) {
                                FileWalk walk = new FileWalk(loader.getLibraryDir(), FileWalkDirection.BOTTOM_UP);
                                FileWalkIterator iterator = new FileWalkIterator(walk);
                                // Deletes children before their directories; the combined outcome is not reported.
                                boolean allDeleted = true;
                                while (iterator.hasNext()) {
                                    File file = (File) iterator.next();
                                    // A file counts as removed when delete succeeds or when it no
                                    // longer exists.
                                    allDeleted = (file.delete() || !file.exists()) && allDeleted;
                                }

                                result.success(null);
                                return;
                            }
                            break;
                        case 1957569947:
                            if (method.equals("install")) {
                                // Reads the zip path from the call arguments and sends back
                                // whatever extractLibraries returns.
                                String zipPath = (String) methodCall.argument("zip");
                                result.success(loader.extractLibraries(zipPath));
                                return;
                            }
                            break;

                    }

                    result.notImplemented();

                } catch (Throwable t) {
                    // Catches Throwable, errors included, and reports its toString form as the
                    // message.
                    result.error("", t.toString(), null);
                }
                return;
            }
        }
    }

    @Override
    public boolean isInstanceOfAny(View p0) {
        // Ignores kind; the payload must be a Class array. An empty array, or a null view, gives
        // false because Class.isInstance(null) is false.
        Class<?>[] classes = (Class<?>[]) payload;

        for (Class<?> c : classes) {
            if (c.isInstance(p0)) return true;
        }

        return false;
    }

    @Override
    public void accept(Object that) {
        switch (kind) {
            case 8: {
                StreamHolder holder = (StreamHolder) payload;
                TimedItemsSnapshot snapshot = (TimedItemsSnapshot) that;

                long startTimeMs = snapshot.startTimeMs;
                ImmutableList items = snapshot.items;

                // The items are encoded with the snapshot duration, and the start time becomes the
                // sample's timestamp.
                byte[] data = ByteCodec.encode(snapshot.durationMs, items);
                Sample sample = new Sample(startTimeMs, data);
                // Every sample is stored, including those that are not emitted.
                holder.samples.add(sample);
                long cutoff = holder.cutoff;
                // Emits when cutoff holds -9223372036854775807 or the snapshot ends at or after
                // the cutoff; with cutoff 5000, endTimeMs 4999 is only stored, while 5000 is
                // stored and emitted.
                if (cutoff == -9223372036854775807L || snapshot.endTimeMs >= cutoff) {
                    holder.emit(sample);
                }
                return;
            }
            // Other kinds hand the raw snapshot to a SnapshotReceiver payload without encoding it.
            default:
                ((SnapshotReceiver) payload).receive((TimedItemsSnapshot) that);
        }
    }

    @Override
    public void onFrameAvailable(ImageSource source) {
        // The outer catch passes anything thrown, checked exceptions included, through rethrow
        // unchanged.
        try {
            ImageAnalyzerHolder holder = (ImageAnalyzerHolder) payload;
            try {
                CapturedImage image = source.acquireLatestImage();
                if (image != null) {
                    ImageQueue queue = holder.queue;
                    ImageMetadata info = image.getImageInfo();
                    Object evicted = null;
                    CaptureState state;
                    // Images whose metadata is not camera capture info get a null state and are
                    // dropped by the check below.
                    if (info instanceof CameraCaptureInfo) {
                        state = ((CameraCaptureInfo) info).state;
                    } else {
                        state = null;
                    }

                    // Only frames with settled focus, exposure and white balance are queued.
                    if (state == null
                            || (state.getAfState() != FocusState.LOCKED_FOCUSED && state.getAfState() != FocusState.PASSIVE_FOCUSED)
                            || state.getAeState() != ExposureState.CONVERGED
                            || state.getAwbState() != AutoFocusState.CONVERGED) {
                        // Rejected frames are closed immediately because the queue never takes
                        // ownership of them.
                        image.close();
                        return;
                    }

                    // Eviction and insertion happen together under the queue lock: with 3 pending,
                    // the oldest is removed, leaving 2, and the new image goes to the front,
                    // making 3.
                    synchronized (queue.lock) {
                        if (queue.pending.size() >= 3) {
                            evicted = queue.evictOldest();
                        }
                        queue.pending.addFirst(image);
                    }

                    // The evicted image is closed here only when a release handler is set.
                    if (queue.releaseHandler != null && evicted != null) {
                        ((CapturedImage) evicted).close();
                        return;
                    }
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException from acquiring or reading the image is logged when
                // logging is enabled and is otherwise swallowed.
                if (LogConfig.isEnabled()) {
                    Log.e("", "Failed to acquire latest image");
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void dispatchValue(long value, ParsableBuffer parsableBuffer) {
        // The payload is cast before the switch, so every kind needs a TrackOutputSet; kind 6 uses
        // sendValue and other kinds use sendValueDirect on the same outputs.
        TrackOutputSet holder = (TrackOutputSet) payload;
        switch (kind) {
            case 6:
                ChannelUtil.sendValue(value, parsableBuffer, holder.outputs);
                return;
            default:
                ChannelUtil.sendValueDirect(value, parsableBuffer, holder.outputs);
        }
    }

    @Override
    public void onMethodCall(Object that, ReplyCallback reply) {
        List argsResult;

        PigeonApiHolder holder = (PigeonApiHolder) payload;
        List<?> args = (List<?>) that;

        Object firstArg = args.get(0);
        // This cast runs outside the try, so a non-Long identifier throws instead of producing an
        // error reply.
        long identifier = (Long) firstArg;
        try {
            holder.wrapper.api.release(identifier, new ReleaseCallback(holder));
            // A one-element list holding null signals success.
            argsResult = ListUtils.singletonList(null);
        } catch (Throwable error) {
            if (error instanceof ChannelException) {
                ChannelException channelError = (ChannelException) error;
                // A ChannelException keeps its own code, message and details as the three-element
                // error list.
                argsResult = CollectionsKt.listOf(new Object[]{
                    channelError.code,
                    channelError.message,
                    channelError.details
                });
            } else {
                // Other errors use the class simple name as the code, toString as the message, and
                // the cause plus stack trace as the details.
                argsResult = CollectionsKt.listOf(new String[]{
                    error.getClass().getSimpleName(),
                    error.toString(),
                    "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)
                });
            }
        }
        reply.reply(argsResult);
    }

    @Override
    public void reply(Object that) {
        Object result;
        ReplyTarget target = (ReplyTarget) payload;

        if (that instanceof List<?>) {
            List<?> list = (List<?>) that;

            // A list longer than one element is read as code, message and details; a shorter one,
            // such as a list holding only null, counts as success with Unit.
            if (list.size() > 1) {
                String code = (String) list.get(0);
                String message = (String) list.get(1);
                String details = (String) list.get(2);
                ChannelException error = new ChannelException(code, message, details);
                result = new ErrorWrapper(error);
            } else {
                result = Unit.INSTANCE;
            }
        } else {
            // A non-list reply, including null, means the channel was unreachable; kind 1 selects
            // the first message and any other kind the second.
            ChannelException error = new ChannelException(
                "channel-error",
                kind == 1 ?
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'." :
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                ""
            );
            result = new ErrorWrapper(error);
        }
        // Both outcomes are wrapped in a ResultWrapper before being sent to the target.
        ResultWrapper resultWrapper = new ResultWrapper(result);
        target.send(resultWrapper);
    }

    /**
     * The RuntimeException return type lets callers write throw rethrow(t), although the method
     * always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
