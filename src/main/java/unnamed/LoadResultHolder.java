/*
 * One holder class plays many unrelated roles: its integer kind picks the role, and the untyped
 * fields primary, secondary and tertiary mean something different in each. Each constructor sets
 * kind and fills the fields for its role. Most methods cast those fields to the types their role
 * expects, so a method called on a holder built for another role fails or reads the wrong data.
 * Roles include a registry of VLC players served over Flutter message channels, a background
 * loader with its error state, a container-extractor holder, a line reader with a pushback queue,
 * a key-event router for Flutter text input, an event-channel stream handler, a loudness
 * controller tracking media codecs, a camera zoom crop, a JobScheduler upload scheduler and a
 * dependency-ordered startup initializer. The static getInstance and getEngine keep process-wide
 * holders for the startup and engine-loader roles.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.Trace;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.MoreExecutors;
import com.mpro.player.R;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.Adler32;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.RendererDiscoverer;
import org.videolan.libvlc.RendererItem;

/**
 * The interfaces are each implemented by the methods of the role that uses them, so an interface
 * method is only meaningful on a holder built for that role.
 */
public final class LoadResultHolder implements ErrorSource, EncoderRegistry, ZoomViewport, FutureResolver, GuardedSection, IncomingMessageHandler, CaptureSubmitter {
    /**
     * Filled lazily by getEngine with a kind-19 holder: loader in primary, codec in secondary,
     * thread pool in tertiary.
     */
    public static LoadResultHolder engineInstance = null;
    /**
     * Shared RetryDecision constants built from a code and a time argument, read by code outside
     * this class. HOLDER_2 and HOLDER_3 differ from this one only in the code.
     */
    public static final RetryDecision HOLDER_0 = new RetryDecision(0, -9223372036854775807L, false);
    public static final RetryDecision HOLDER_2 = new RetryDecision(2, -9223372036854775807L, false);
    public static final RetryDecision HOLDER_3 = new RetryDecision(3, -9223372036854775807L, false);
    /**
     * Default value for tertiary in the map-backed constructor path, the role that registerEncoder
     * serves.
     */
    public static final FallbackEncoder HOLDER_4 = new FallbackEncoder(4);
    /**
     * Volatile so the double-checked lookup in getInstance sees a fully constructed holder once
     * the field is non-null.
     */
    public static volatile LoadResultHolder instance = null;
    public static final Object lock = new Object();
    /**
     * Picks the role; toString switches on it, and the constructors set it before filling the
     * fields.
     */
    public int kind;
    /**
     * Role-dependent slot, for example the player table, the key responders, the extractor
     * factory, the loader executor or the initialized-component map.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Builds the field contents for a role from its kind alone: 20 gives an empty player table, 23
     * the fragment role, 28 a default function plus an empty set, and any other kind the two
     * encoder maps with HOLDER_4.
     */
    public LoadResultHolder(int i) {
        this.kind = i;
        switch (i) {
            // The LongSparseArray maps player ids to controllers; getPlayer reads it, and ids not
            // present raise PlayerApiException.
            case 20:
                this.primary = new LongSparseArray<>();
                return;
            case 23:
                // Only the fragment list, the registry and the id counter are kept.
                this.primary = new ArrayList<>();
                // getActiveFragments in dispatchModeChanged and dispatchStateChanged reads this
                // registry.
                this.secondary = new FragmentRegistry(0);
                new ArrayList<>();
                new ByteCodec(this);
                this.tertiary = new AtomicInteger();
                Collections.synchronizedMap(new HashMap<>());
                Collections.synchronizedMap(new HashMap<>());
                Collections.synchronizedMap(new HashMap<>());
                new ArrayList<>();
                new ManagerCallbacks(this);
                new CopyOnWriteArrayList<>();
                new ManagerListener(this, 0);
                new ManagerListener(this, 1);
                new IndexedTask(5, this);
                new IndexedTask(6, this);
                new ArrayDeque<>();
                new TaskRunnable(0, this);
                return;
            case 28: {
                IndexedFunction defaultFunction = IndexedFunction.DEFAULT;
                this.secondary = new HashSet<>();
                this.primary = defaultFunction;
                return;
            }
            // Primary maps classes to encoders in registerEncoder; secondary is the second map
            // that registration clears the class from.
            default:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                this.tertiary = HOLDER_4;
                return;
        }
    }

    /**
     * Sets only the kind and leaves all three fields null, for callers such as getEngine that fill
     * them in afterwards.
     */
    public LoadResultHolder(int i, boolean bare) {
        this.kind = i;
    }

    /**
     * Kind-1 loader role: primary is a ReleasableExecutor over one thread whose name prefix ends
     * with str, so each loader's thread can be told apart in thread dumps.
     */
    public LoadResultHolder(String str) {
        this(1, new ReleasableExecutor(Executors.newSingleThreadExecutor(new PrefixThreadFactory("ExoPlayer:Loader:".concat(str), 1)), new Checks(6)));
    }

    /**
     * Generic two-value form: stores the kind and a single object in primary, leaving secondary
     * and tertiary null.
     */
    public LoadResultHolder(int i, Object obj) {
        this.kind = i;
        this.primary = obj;
    }

    /**
     * Same as the four-argument form but with the tertiary value first; the boolean only selects
     * this overload and is never read.
     */
    public LoadResultHolder(Object tertiary, Object primary, Object secondary, int kind, boolean swapped) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    public LoadResultHolder(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Kind 18: a null library name or assets directory falls back to the defaults shown, while a
     * null third value is kept as null.
     */
    public LoadResultHolder(String str, String str2, String str3) {
        this.kind = 18;
        this.primary = str == null ? "libapp.so" : str;
        this.secondary = str2 == null ? "flutter_assets" : str2;
        this.tertiary = str3;
    }

    /**
     * Kind 21 font request: each getClass call throws NullPointerException on a null argument
     * before anything is stored.
     */
    public LoadResultHolder(String str, String str2, List list) {
        this.kind = 21;
        str.getClass();
        this.primary = str;
        str2.getClass();
        this.secondary = str2;
        list.getClass();
        this.tertiary = list;
    }

    /**
     * Kind-0 startup role: keeps the application context rather than the passed one, an empty set
     * of discovered initializer classes in secondary, and the class-to-result map in primary.
     */
    public LoadResultHolder(Context context) {
        this.kind = 0;
        this.tertiary = context.getApplicationContext();
        this.secondary = new HashSet();
        this.primary = new HashMap();
    }

    /**
     * Kind-11 zoom role: caches the sensor's active array rectangle in tertiary; getClass throws
     * if the metadata lacks that key. secondary, the current crop, starts null so getVisibleRect
     * returns the full array.
     */
    public LoadResultHolder(CameraProperties cameraProperties) {
        this.kind = 11;
        this.primary = cameraProperties;
        CameraMetadataView metadata = cameraProperties.metadata;
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        Object rect = ((CameraMetadataImpl) metadata).get(key);
        rect.getClass();
        this.tertiary = (Rect) rect;
    }

    /**
     * Kind-15 event-stream role: the AtomicReference holds the current sink and starts null,
     * meaning no stream is listening.
     */
    public LoadResultHolder(EgressCallback channel, StreamListener listener) {
        this.kind = 15;
        this.tertiary = channel;
        this.secondary = new AtomicReference(null);
        this.primary = listener;
    }

    /**
     * Kind 16: the context is held weakly, and device-id changes are delivered through a handler
     * built on the player's application looper, so the listener runs on that looper's thread.
     */
    public LoadResultHolder(PlayerImpl player, Context context) {
        this.kind = 16;
        this.tertiary = player;
        this.primary = new WeakReference(context);
        DeviceIdListener deviceIdListener = new DeviceIdListener(this);
        this.secondary = deviceIdListener;
        HandlerWrapper handlerWrapper = player.clock.createHandler(player.applicationLooper, null);
        context.registerDeviceIdChangeListener(new ExecutorAdapter(1, handlerWrapper), deviceIdListener);
    }

    /**
     * Kind-12 audio chain: the array is the given stages followed by a silence stage and a rate
     * stage, which are also kept in secondary and tertiary for direct access. With two given
     * stages the array has four entries, silence at index 2 and rate at index 3. The rate stage
     * starts at speed and pitch 1.0 with unset formats, empty buffers and sample rate -1.
     */
    public LoadResultHolder(AudioProcessor[] stages) {
        this.kind = 12;
        SilenceProcessor silenceProcessor = new SilenceProcessor();
        TempoAudioProcessor rateProcessor = new TempoAudioProcessor();
        rateProcessor.speed = 1.0f;
        rateProcessor.pitch = 1.0f;
        AudioFormat notSet = AudioFormat.NOT_SET;
        rateProcessor.inputFormat = notSet;
        rateProcessor.outputFormat = notSet;
        rateProcessor.lastInputFormat = notSet;
        rateProcessor.lastOutputFormat = notSet;
        rateProcessor.outputBuffer = rateProcessor.pendingOutput = AudioProcessor.EMPTY_BUFFER;
        rateProcessor.requestedSampleRate = -1;
        AudioProcessor[] allStages = new AudioProcessor[stages.length + 2];
        this.primary = allStages;
        System.arraycopy(stages, 0, allStages, 0, stages.length);
        this.secondary = silenceProcessor;
        this.tertiary = rateProcessor;
        allStages[stages.length] = silenceProcessor;
        allStages[stages.length + 1] = rateProcessor;
    }

    /**
     * Kind-13 role for unregisterTarget: primary maps each target to the ResourceKey it holds in
     * the cache.
     */
    public LoadResultHolder(ResourceCache resourceCache, ResourceKey resourceKey) {
        this.kind = 13;
        this.tertiary = resourceCache;
        this.primary = new HashMap();
        this.secondary = resourceKey;
    }

    /**
     * Kind-25 line reader: the deque holds lines pushed back by callers and is drained before the
     * reader; tertiary holds the peeked line.
     */
    public LoadResultHolder(ArrayDeque arrayDeque, BufferedReader bufferedReader) {
        this.kind = 25;
        this.secondary = arrayDeque;
        this.primary = bufferedReader;
    }

    /**
     * Kind-4 role: stream events from the audio track are posted through an executor that runs
     * them on the handler kept in primary.
     */
    public LoadResultHolder(AudioTrackHolder trackHolder) {
        this.kind = 4;
        this.tertiary = trackHolder;
        Handler handler = Util.createHandler(null);
        this.primary = handler;
        StreamEventCallback callback = new StreamEventCallback(this);
        this.secondary = callback;
        trackHolder.audioTrack.registerStreamEventCallback(new ExecutorAdapter(0, handler), callback);
    }

    /**
     * Kind-27 key router: every key event goes to the two responders in primary in this order, and
     * secondary collects events being redispatched so they are not routed a second time. The
     * holder registers itself as the keyboard state channel's handler.
     */
    public LoadResultHolder(KeyboardViewDelegate delegate) {
        this.kind = 27;
        this.secondary = new HashSet();
        this.tertiary = delegate;
        EngineView engineView = (EngineView) delegate;
        this.primary = new KeyResponder[]{new KeyEventChannelResponder(engineView.getBinaryMessenger()), new KeyDataResponder(new MessageHandlerAdapter(engineView.getBinaryMessenger()))};
        new KeyboardStateChannel(engineView.getBinaryMessenger()).handler = this;
    }

    /**
     * Kind-3 role: accessibility messages arrive on the named channel and are handled by this
     * holder, and semantics actions go out through the FlutterJNI kept in secondary.
     */
    public LoadResultHolder(DartExecutor messengerHost, FlutterJNI flutterJNI) {
        this.kind = 3;
        MessageHandlerAdapter handlerAdapter = new MessageHandlerAdapter(2, this);
        MessageChannel channel = new MessageChannel(messengerHost, "flutter/accessibility", AccessibilityCodec.INSTANCE, null);
        this.primary = channel;
        channel.setMessageHandler(handlerAdapter);
        this.secondary = flutterJNI;
    }

    /**
     * Returns the engine holder, building it on first call. The same cached thread pool becomes
     * both the loader's executor and tertiary, and the loader starts with neither initialization
     * flag set. No lock is taken here, unlike getInstance.
     */
    public static LoadResultHolder getEngine() {
        LoadResultHolder holder = engineInstance;
        if (holder == null) {
            ByteCodec codec = new ByteCodec(26);
            CountingThreadFactory threadFactory = new CountingThreadFactory();
            threadFactory.count = 0;
            ExecutorService newCachedThreadPool = Executors.newCachedThreadPool(threadFactory);
            FlutterJNI flutterJNI = new FlutterJNI();
            EngineLoader loader = new EngineLoader();
            loader.initialized = false;
            loader.initStarted = false;
            loader.flutterJni = flutterJNI;
            loader.executorService = newCachedThreadPool;

            LoadResultHolder n = new LoadResultHolder(19, false);
            n.primary = loader;
            n.secondary = codec;
            n.tertiary = newCachedThreadPool;
            engineInstance = n;
            return n;
        }
        return holder;
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once created, and the second
     * check inside the lock keeps two racing callers from both constructing.
     */
    public static LoadResultHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (LoadResultHolder.lock) {
                if (instance == null) {
                    instance = new LoadResultHolder(context);
                }
            }
        }
        return instance;
    }

    public static boolean isFragmentLoggable(int i) {
        return Log.isLoggable("FragmentManager", i);
    }

    /**
     * Registers one handler per VlcPlayerApi method channel, all with the same codec; passing null
     * api clears every handler instead. The number given to PlayerCallHandler or
     * PlayerMethodHandler picks the api method, and the numbers are per class: 14 means dispose
     * for PlayerCallHandler but getPlaybackSpeed for PlayerMethodHandler, and 11 likewise maps to
     * seekTo in one and setVolume in the other. Adding a channel needs a number unused within the
     * chosen handler class.
     */
    public static void setUp(BinaryMessenger messenger, LoadResultHolder api) {
        VlcApiCodec codec = VlcApiCodec.INSTANCE;
        MessageChannel initializeChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.initialize".concat(""), codec, null);
        if (api != null) {
            initializeChannel.setMessageHandler(new PlayerCallHandler(api, 0));
        } else {
            initializeChannel.setMessageHandler(null);
        }
        MessageChannel createChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.create".concat(""), codec, null);
        if (api != null) {
            createChannel.setMessageHandler(new PlayerCallHandler(api, 2));
        } else {
            createChannel.setMessageHandler(null);
        }
        MessageChannel disposeChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.dispose".concat(""), codec, null);
        if (api != null) {
            disposeChannel.setMessageHandler(new PlayerCallHandler(api, 14));
        } else {
            disposeChannel.setMessageHandler(null);
        }
        MessageChannel setStreamUrlChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.setStreamUrl".concat(""), codec, null);
        if (api != null) {
            setStreamUrlChannel.setMessageHandler(new PlayerCallHandler(api, 26));
        } else {
            setStreamUrlChannel.setMessageHandler(null);
        }
        MessageChannel playChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.play".concat(""), codec, null);
        if (api != null) {
            playChannel.setMessageHandler(new PlayerMethodHandler(api, 5));
        } else {
            playChannel.setMessageHandler(null);
        }
        MessageChannel pauseChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.pause".concat(""), codec, null);
        if (api != null) {
            pauseChannel.setMessageHandler(new PlayerMethodHandler(api, 6));
        } else {
            pauseChannel.setMessageHandler(null);
        }
        MessageChannel stopChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.stop".concat(""), codec, null);
        if (api != null) {
            stopChannel.setMessageHandler(new PlayerMethodHandler(api, 7));
        } else {
            stopChannel.setMessageHandler(null);
        }
        MessageChannel isPlayingChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.isPlaying".concat(""), codec, null);
        if (api != null) {
            isPlayingChannel.setMessageHandler(new PlayerMethodHandler(api, 8));
        } else {
            isPlayingChannel.setMessageHandler(null);
        }
        MessageChannel isSeekableChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.isSeekable".concat(""), codec, null);
        if (api != null) {
            isSeekableChannel.setMessageHandler(new PlayerMethodHandler(api, 9));
        } else {
            isSeekableChannel.setMessageHandler(null);
        }
        MessageChannel setLoopingChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.setLooping".concat(""), codec, null);
        if (api != null) {
            setLoopingChannel.setMessageHandler(new PlayerMethodHandler(api, 10));
        } else {
            setLoopingChannel.setMessageHandler(null);
        }
        MessageChannel seekToChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.seekTo".concat(""), codec, null);
        if (api != null) {
            seekToChannel.setMessageHandler(new PlayerCallHandler(api, 11));
        } else {
            seekToChannel.setMessageHandler(null);
        }
        MessageChannel positionChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.position".concat(""), codec, null);
        if (api != null) {
            positionChannel.setMessageHandler(new PlayerCallHandler(api, 22));
        } else {
            positionChannel.setMessageHandler(null);
        }
        MessageChannel durationChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.duration".concat(""), codec, null);
        if (api != null) {
            durationChannel.setMessageHandler(new PlayerMethodHandler(api, 3));
        } else {
            durationChannel.setMessageHandler(null);
        }
        MessageChannel setVolumeChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.setVolume".concat(""), codec, null);
        if (api != null) {
            setVolumeChannel.setMessageHandler(new PlayerMethodHandler(api, 11));
        } else {
            setVolumeChannel.setMessageHandler(null);
        }
        MessageChannel getVolumeChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getVolume".concat(""), codec, null);
        if (api != null) {
            getVolumeChannel.setMessageHandler(new PlayerMethodHandler(api, 12));
        } else {
            getVolumeChannel.setMessageHandler(null);
        }
        MessageChannel setPlaybackSpeedChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.setPlaybackSpeed".concat(""), codec, null);
        if (api != null) {
            setPlaybackSpeedChannel.setMessageHandler(new PlayerMethodHandler(api, 13));
        } else {
            setPlaybackSpeedChannel.setMessageHandler(null);
        }
        MessageChannel getPlaybackSpeedChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getPlaybackSpeed".concat(""), codec, null);
        if (api != null) {
            getPlaybackSpeedChannel.setMessageHandler(new PlayerMethodHandler(api, 14));
        } else {
            getPlaybackSpeedChannel.setMessageHandler(null);
        }
        MessageChannel takeSnapshotChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.takeSnapshot".concat(""), codec, null);
        if (api != null) {
            takeSnapshotChannel.setMessageHandler(new PlayerMethodHandler(api, 15));
        } else {
            takeSnapshotChannel.setMessageHandler(null);
        }
        MessageChannel getSpuTracksCountChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getSpuTracksCount".concat(""), codec, null);
        if (api != null) {
            getSpuTracksCountChannel.setMessageHandler(new PlayerMethodHandler(api, 16));
        } else {
            getSpuTracksCountChannel.setMessageHandler(null);
        }
        MessageChannel getSpuTracksChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getSpuTracks".concat(""), codec, null);
        if (api != null) {
            getSpuTracksChannel.setMessageHandler(new PlayerCallHandler(api, 1));
        } else {
            getSpuTracksChannel.setMessageHandler(null);
        }
        MessageChannel setSpuTrackChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.setSpuTrack".concat(""), codec, null);
        if (api != null) {
            setSpuTrackChannel.setMessageHandler(new PlayerCallHandler(api, 3));
        } else {
            setSpuTrackChannel.setMessageHandler(null);
        }
        MessageChannel getSpuTrackChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getSpuTrack".concat(""), codec, null);
        if (api != null) {
            getSpuTrackChannel.setMessageHandler(new PlayerCallHandler(api, 4));
        } else {
            getSpuTrackChannel.setMessageHandler(null);
        }
        MessageChannel setSpuDelayChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.setSpuDelay".concat(""), codec, null);
        if (api != null) {
            setSpuDelayChannel.setMessageHandler(new PlayerCallHandler(api, 5));
        } else {
            setSpuDelayChannel.setMessageHandler(null);
        }
        MessageChannel getSpuDelayChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getSpuDelay".concat(""), codec, null);
        if (api != null) {
            getSpuDelayChannel.setMessageHandler(new PlayerCallHandler(api, 6));
        } else {
            getSpuDelayChannel.setMessageHandler(null);
        }
        MessageChannel addSubtitleTrackChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.addSubtitleTrack".concat(""), codec, null);
        if (api != null) {
            addSubtitleTrackChannel.setMessageHandler(new PlayerCallHandler(api, 7));
        } else {
            addSubtitleTrackChannel.setMessageHandler(null);
        }
        MessageChannel getAudioTracksCountChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getAudioTracksCount".concat(""), codec, null);
        if (api != null) {
            getAudioTracksCountChannel.setMessageHandler(new PlayerCallHandler(api, 8));
        } else {
            getAudioTracksCountChannel.setMessageHandler(null);
        }
        MessageChannel getAudioTracksChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getAudioTracks".concat(""), codec, null);
        if (api != null) {
            getAudioTracksChannel.setMessageHandler(new PlayerCallHandler(api, 9));
        } else {
            getAudioTracksChannel.setMessageHandler(null);
        }
        MessageChannel setAudioTrackChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.setAudioTrack".concat(""), codec, null);
        if (api != null) {
            setAudioTrackChannel.setMessageHandler(new PlayerCallHandler(api, 10));
        } else {
            setAudioTrackChannel.setMessageHandler(null);
        }
        MessageChannel getAudioTrackChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getAudioTrack".concat(""), codec, null);
        if (api != null) {
            getAudioTrackChannel.setMessageHandler(new PlayerCallHandler(api, 12));
        } else {
            getAudioTrackChannel.setMessageHandler(null);
        }
        MessageChannel setAudioDelayChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.setAudioDelay".concat(""), codec, null);
        if (api != null) {
            setAudioDelayChannel.setMessageHandler(new PlayerCallHandler(api, 13));
        } else {
            setAudioDelayChannel.setMessageHandler(null);
        }
        MessageChannel getAudioDelayChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getAudioDelay".concat(""), codec, null);
        if (api != null) {
            getAudioDelayChannel.setMessageHandler(new PlayerCallHandler(api, 15));
        } else {
            getAudioDelayChannel.setMessageHandler(null);
        }
        MessageChannel addAudioTrackChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.addAudioTrack".concat(""), codec, null);
        if (api != null) {
            addAudioTrackChannel.setMessageHandler(new PlayerCallHandler(api, 16));
        } else {
            addAudioTrackChannel.setMessageHandler(null);
        }
        MessageChannel getVideoTracksCountChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getVideoTracksCount".concat(""), codec, null);
        if (api != null) {
            getVideoTracksCountChannel.setMessageHandler(new PlayerCallHandler(api, 17));
        } else {
            getVideoTracksCountChannel.setMessageHandler(null);
        }
        MessageChannel getVideoTracksChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getVideoTracks".concat(""), codec, null);
        if (api != null) {
            getVideoTracksChannel.setMessageHandler(new PlayerCallHandler(api, 18));
        } else {
            getVideoTracksChannel.setMessageHandler(null);
        }
        MessageChannel setVideoTrackChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.setVideoTrack".concat(""), codec, null);
        if (api != null) {
            setVideoTrackChannel.setMessageHandler(new PlayerCallHandler(api, 19));
        } else {
            setVideoTrackChannel.setMessageHandler(null);
        }
        MessageChannel getVideoTrackChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getVideoTrack".concat(""), codec, null);
        if (api != null) {
            getVideoTrackChannel.setMessageHandler(new PlayerCallHandler(api, 20));
        } else {
            getVideoTrackChannel.setMessageHandler(null);
        }
        MessageChannel setVideoScaleChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.setVideoScale".concat(""), codec, null);
        if (api != null) {
            setVideoScaleChannel.setMessageHandler(new PlayerCallHandler(api, 21));
        } else {
            setVideoScaleChannel.setMessageHandler(null);
        }
        MessageChannel getVideoScaleChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getVideoScale".concat(""), codec, null);
        if (api != null) {
            getVideoScaleChannel.setMessageHandler(new PlayerCallHandler(api, 23));
        } else {
            getVideoScaleChannel.setMessageHandler(null);
        }
        MessageChannel setVideoAspectRatioChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.setVideoAspectRatio".concat(""), codec, null);
        if (api != null) {
            setVideoAspectRatioChannel.setMessageHandler(new PlayerCallHandler(api, 24));
        } else {
            setVideoAspectRatioChannel.setMessageHandler(null);
        }
        MessageChannel getVideoAspectRatioChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getVideoAspectRatio".concat(""), codec, null);
        if (api != null) {
            getVideoAspectRatioChannel.setMessageHandler(new PlayerCallHandler(api, 25));
        } else {
            getVideoAspectRatioChannel.setMessageHandler(null);
        }
        MessageChannel getAvailableRendererServicesChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getAvailableRendererServices".concat(""), codec, null);
        if (api != null) {
            getAvailableRendererServicesChannel.setMessageHandler(new PlayerCallHandler(api, 27));
        } else {
            getAvailableRendererServicesChannel.setMessageHandler(null);
        }
        MessageChannel startRendererScanningChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.startRendererScanning".concat(""), codec, null);
        if (api != null) {
            startRendererScanningChannel.setMessageHandler(new PlayerCallHandler(api, 28));
        } else {
            startRendererScanningChannel.setMessageHandler(null);
        }
        MessageChannel stopRendererScanningChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.stopRendererScanning".concat(""), codec, null);
        if (api != null) {
            stopRendererScanningChannel.setMessageHandler(new PlayerCallHandler(api, 29));
        } else {
            stopRendererScanningChannel.setMessageHandler(null);
        }
        MessageChannel getRendererDevicesChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.getRendererDevices".concat(""), codec, null);
        if (api != null) {
            getRendererDevicesChannel.setMessageHandler(new PlayerMethodHandler(api, 0));
        } else {
            getRendererDevicesChannel.setMessageHandler(null);
        }
        MessageChannel castToRendererChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.castToRenderer".concat(""), codec, null);
        if (api != null) {
            castToRendererChannel.setMessageHandler(new PlayerMethodHandler(api, 1));
        } else {
            castToRendererChannel.setMessageHandler(null);
        }
        MessageChannel startRecordingChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.startRecording".concat(""), codec, null);
        if (api != null) {
            startRecordingChannel.setMessageHandler(new PlayerMethodHandler(api, 2));
        } else {
            startRecordingChannel.setMessageHandler(null);
        }
        MessageChannel stopRecordingChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.flutter_vlc_player_platform_interface.VlcPlayerApi.stopRecording".concat(""), codec, null);
        if (api != null) {
            stopRecordingChannel.setMessageHandler(new PlayerMethodHandler(api, 4));
        } else {
            stopRecordingChannel.setMessageHandler(null);
        }
    }

    /**
     * Routes a key event to the responders and reports whether it was claimed. The true result
     * means the event was taken over while responses arrive through the collector, not that a
     * responder has handled it yet.
     */
    public boolean dispatchKeyEvent2(KeyEvent keyEvent) {
        KeyResponder[] responders = (KeyResponder[]) this.primary;
        HashSet hashSet = (HashSet) this.secondary;
        // An event found in the set was added by handleKeyEvent just before it redispatched the
        // event to the root view; removing it and returning false lets it pass through instead of
        // being sent to the responders a second time.
        if (hashSet.remove(keyEvent)) {
            return false;
        }
        int length = responders.length;
        // With no responders the event goes straight to the text-input and redispatch path.
        if (length <= 0) {
            handleKeyEvent(keyEvent);
            return true;
        }

        // One collector is shared by all responders for this event, and each responder gets its
        // own fresh handle marked not handled, so answers can be gathered per responder.
        KeyResponseCollector collector = new KeyResponseCollector(this, keyEvent);
        for (KeyResponder responder : responders) {
            ResponseHandle handle = new ResponseHandle(0);
            handle.callback = collector;
            handle.handled = false;
            responder.handleEvent(keyEvent, handle);
        }
        return true;
    }

    /**
     * True once a fatal error has been stored in tertiary; throwIfFailed rethrows that same error.
     */
    public boolean hasIoError() {
        return ((IOException) this.tertiary) != null;
    }

    /**
     * Peeks one line into tertiary without consuming it, so repeated calls return true without
     * reading until readLine2 clears it. Pushed-back lines in the deque come first and are taken
     * as they are; lines from the reader are trimmed and blank ones skipped. False means the
     * reader hit end of stream, leaving tertiary null.
     */
    public boolean hasNextLine() throws IOException {
        ArrayDeque<String> arrayDeque = (ArrayDeque<String>) this.secondary;
        String str = (String) this.tertiary;
        if (str == null) {
            if (arrayDeque.isEmpty()) {
                do {
                    str = ((BufferedReader) this.primary).readLine();
                    this.tertiary = str;
                    if (str == null) {
                        return false;
                    }
                    // Trimming before the emptiness test makes a whitespace-only line count as
                    // blank, so "   " is skipped and "  a " becomes "a".
                    str = str.trim();
                    this.tertiary = str;
                } while (str.isEmpty());
            } else {
                // poll cannot return null here because the deque was just found non-empty;
                // getClass enforces that.
                str = arrayDeque.poll();
                str.getClass();
                this.tertiary = str;
            }
        }
        return true;
    }

    /**
     * Wraps the source in an input starting at position and keeps it in tertiary for getPosition.
     * An extractor chosen on an earlier call is reused without sniffing. Otherwise a single
     * candidate is taken as-is, and several are sniffed in order, the first match winning. The
     * chosen extractor is then initialized with output; if none matches,
     * UnsupportedStreamException carries each candidate's sniff-failure details.
     */
    public void openExtractor(DataSource dataSource, Uri uri, Map<String, List<String>> headers, long position
            , long length, ChunkedMediaPeriod output) throws IOException {
        DefaultInput input = new DefaultInput(dataSource, position, length);
        this.tertiary = input;
        if (this.secondary != null) {
            return;
        }
        ContainerExtractor[] extractors = ((ExtractorFactory) this.primary).createExtractors(uri, headers);
        int count = extractors.length;
        ArgChecks.checkNonnegative(count, "expectedSize");
        ImmutableList.Builder failureDetails = ImmutableList.builderWithExpectedSize(count);
        int length2 = extractors.length;
        // A lone candidate is chosen without sniffing, so its failures only show once it reads.
        if (length2 == 1) {
            this.secondary = extractors[0];
        } else {
            for (ContainerExtractor extractor : extractors) {
                try {
                    if (extractor.sniff(input)) {
                        this.secondary = extractor;
                        break;
                    }
                    failureDetails.add(extractor.getSniffFailureDetails());
                } catch (EOFException e) {
                    // Not enough data for this extractor; the next one is tried.
                } finally {
                    // Sniffing may only peek: unless an extractor was chosen, the input's read
                    // position must still equal the start, and the peek position is reset so the
                    // next candidate sniffs from the same bytes.
                    Checks.checkState(this.secondary != null || input.position == position);
                    input.peekPosition = 0;
                }
            }
            // Reached only when every candidate declined or ran out of data; the message joins one
            // string per extractor with ", ".
            if (this.secondary == null) {
                String message = "None of the available extractors (" + new StringHolder(", ", 3).join(Lists.transform(ImmutableList.copyOf(extractors), new IndexedFunction(15))) + ") could read the stream.";
                uri.getClass();
                throw new UnsupportedStreamException(message, failureDetails.build());
            }
        }
        ((ContainerExtractor) this.secondary).init(output);
    }

    /**
     * True while a ChunkLoadState is held in secondary; startLoader requires this to be false.
     */
    public boolean hasActiveLoader() {
        return ((ChunkLoadState) this.secondary) != null;
    }

    /**
     * Consumes the peeked line; clearing tertiary makes the next hasNextLine fetch a fresh one. At
     * end of input it throws NoSuchElementException through Checks instead of returning null.
     */
    public String readLine2() throws IOException {
        if (hasNextLine()) {
            String line = (String) this.tertiary;
            this.tertiary = null;
            return line;
        }
        Checks.throwNoSuchElement();
        return null;
    }

    /**
     * Handles an event no responder took. It applies the event to the focused editable text when
     * the input method is accepting text, or hands it to a non-editable connection. Anything still
     * unhandled is redispatched to the root view, marked in the set so dispatchKeyEvent2 lets it
     * through.
     */
    public void handleKeyEvent(KeyEvent keyEvent) {
        HashSet hashSet = (HashSet) this.secondary;
        KeyboardViewDelegate delegate = (KeyboardViewDelegate) this.tertiary;
        if (delegate != null) {
            io.flutter.plugin.editing.TextInputPlugin textInputPlugin = ((EngineView) delegate).textInputPlugin;
            boolean handled = false;
            if (textInputPlugin.mImm.isAcceptingText()) {
                InputConnection connection = textInputPlugin.lastInputConnection;
                if (connection != null) {
                    if (connection instanceof EditableInputConnection) {
                        EditableInputConnection inputConnection = (EditableInputConnection) connection;
                        SpannableStringBuilder editable = inputConnection.editable;
                        // Key codes: 19-22 are the D-pad arrows, 66 and 160 are Enter keys.
                        if (keyEvent.getAction() == 0) {
                            if (keyEvent.getKeyCode() == 21) {
                                handled = inputConnection.moveCursorHorizontally(true, keyEvent.isShiftPressed());
                            } else if (keyEvent.getKeyCode() == 22) {
                                handled = inputConnection.moveCursorHorizontally(false, keyEvent.isShiftPressed());
                            } else if (keyEvent.getKeyCode() == 19) {
                                handled = inputConnection.moveCursorVertically(true, keyEvent.isShiftPressed());
                            } else if (keyEvent.getKeyCode() == 20) {
                                handled = inputConnection.moveCursorVertically(false, keyEvent.isShiftPressed());
                            } else {
                                EditorInfo editorInfo;
                                // Enter triggers the editor action unless the field is multi-line.
                                if ((keyEvent.getKeyCode() == 66 || keyEvent.getKeyCode() == 160)
                                        && ((editorInfo = inputConnection.editorInfo).inputType & 0x20000) == 0) {
                                    // Masking with 0xff keeps only the action bits of imeOptions,
                                    // which selects the editor action to run.
                                    inputConnection.performEditorAction(editorInfo.imeOptions & 0xff);
                                    handled = true;
                                } else {
                                    int selectionStart = Selection.getSelectionStart(editable);
                                    int selectionEnd = Selection.getSelectionEnd(editable);
                                    int unicodeChar = keyEvent.getUnicodeChar();
                                    // Needs a valid selection and a printable character;
                                    // getUnicodeChar returns 0 for keys without one, and those
                                    // fall through to redispatch.
                                    if (selectionStart >= 0 && selectionEnd >= 0 && unicodeChar != 0) {
                                        // The selection may run backwards, so min and max order
                                        // it. Example: selection 5..2 with 'x' typed deletes 3
                                        // characters from 2, inserts 'x' at 2 and puts the cursor
                                        // at 3.
                                        int min = Math.min(selectionStart, selectionEnd);
                                        int max = Math.max(selectionStart, selectionEnd);
                                        // Batch editing groups the delete, insert and cursor move
                                        // into one change for the input connection.
                                        inputConnection.beginBatchEdit();
                                        if (min != max) {
                                            editable.delete(min, max);
                                        }
                                        editable.insert(min, String.valueOf((char) unicodeChar));
                                        int cursor = min + 1;
                                        inputConnection.setSelection(cursor, cursor);
                                        inputConnection.endBatchEdit();
                                        handled = true;
                                    }
                                }
                            }
                        }
                    } else {
                        // Connections that are not editable get the raw event, and their result
                        // decides whether redispatch happens.
                        handled = connection.sendKeyEvent(keyEvent);
                    }
                }
            }
            if (!handled) {
                hashSet.add(keyEvent);
                ((EngineView) delegate).getRootView().dispatchKeyEvent(keyEvent);
                // If the event is still in the set after dispatch, dispatchKeyEvent2 never saw it,
                // so something in the view tree consumed it first; the entry is removed so the set
                // does not keep it.
                if (hashSet.remove(keyEvent)) {
                    Log.w("KeyboardManager", "A redispatched key event was consumed before reaching KeyboardManager");
                }
            }
        }
    }

    /**
     * Releases the loader: cancels any active load, queues the callback on the loader's executor
     * if one is given, then passes the executor's service to its release action. The callback is
     * queued first so it is already submitted when the release action receives the service.
     */
    public void setCallback(ReleaseCallback callback) {
        ReleasableExecutor executor = (ReleasableExecutor) this.primary;
        ChunkLoadState task = (ChunkLoadState) this.secondary;
        if (task != null) {
            task.cancel(true);
        }
        if (callback != null) {
            executor.execute(new TaskRunnable(5, callback));
        }
        executor.releaseAction.accept(executor.service);
    }

    /**
     * Drops a target's hold on its cached resource. The target must have been registered, or
     * getClass throws; the count is only lowered if the entry is still in the cache, and under the
     * entry's own lock.
     */
    public void unregisterTarget(TargetHandle target) {
        ResourceKey resourceKey = (ResourceKey) ((HashMap) this.primary).remove(target);
        resourceKey.getClass();
        ResourceEntry entry = ((ResourceCache) this.tertiary).entries.get(resourceKey);
        if (entry != null) {
            synchronized (entry) {
                entry.refCount--;
            }
        }
    }

    /**
     * Stops tracking a codec; the controller is only told when the codec was tracked and a
     * controller exists, so removing an unknown codec does nothing.
     */
    public void removeMediaCodec(MediaCodec mediaCodec) {
        if (((HashSet) this.secondary).remove(mediaCodec)) {
            LoudnessCodecController controller = (LoudnessCodecController) this.tertiary;
            if (controller != null) {
                controller.removeMediaCodec(mediaCodec);
            }
        }
    }

    /**
     * Schedules a JobScheduler upload for one backend, priority and extras combination. The job id
     * is an Adler32 checksum over package name, backend name, the priority value as four
     * big-endian bytes and the extras, so the same combination always maps to the same id. Unless
     * force is set, a pending job with that id and an attempt number at least as high means
     * nothing is scheduled. The delay comes from the config, using the backend's stored
     * next-request time, and the job's constraints come from the priority's flags.
     */
    public void scheduleUpload(UploadContext uploadContext, int attemptNumber, boolean force) {
        SchedulerConfig config = (SchedulerConfig) this.secondary;
        Context context = (Context) this.tertiary;
        ComponentName componentName = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler systemService = (JobScheduler) context.getSystemService("jobscheduler");
        Adler32 adler32 = new Adler32();
        adler32.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String backendName = uploadContext.backendName;
        adler32.update(backendName.getBytes(Charset.forName("UTF-8")));
        Priority priority = uploadContext.priority;
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toValue(priority)).array());
        byte[] extras = uploadContext.extras;
        if (extras != null) {
            adler32.update(extras);
        }
        // The checksum is an unsigned 32-bit value held in a long; the int cast keeps its low 32
        // bits, so the id may be negative.
        int jobId = (int) adler32.getValue();
        if (!force) {
            Iterator<JobInfo> it = systemService.getAllPendingJobs().iterator();
            while (it.hasNext()) {
                JobInfo next = it.next();
                int pendingAttempt = next.getExtras().getInt("attemptNumber");
                if (next.getId() == jobId) {
                    // Example: a pending job for this id with attempt 2 blocks a request for
                    // attempt 1 or 2, but a request for attempt 3 falls through and is scheduled
                    // under the same id.
                    if (pendingAttempt >= attemptNumber) {
                        TransportLog.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", uploadContext);
                        return;
                    }
                    break;
                }
            }
        }
        Cursor rawQuery = ((EventStore) this.primary).getDatabase().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?", new String[]{backendName, String.valueOf(PriorityMapping.toValue(priority))});
        Long nextRequestMs;
        try {
            // No row for this backend and priority gives a next-request time of 0.
            nextRequestMs = rawQuery.moveToNext() ? rawQuery.getLong(0) : 0L;
        } finally {
            rawQuery.close();
        }
        long j = nextRequestMs;
        JobInfo.Builder builder = new JobInfo.Builder(jobId, componentName);
        builder.setMinimumLatency(config.getScheduleDelay(priority, j, attemptNumber));
        Set set = config.configs.get(priority).flags;
        // The unmetered flag asks JobInfo for an unmetered network, otherwise any connected
        // network is enough.
        if (set.contains(SchedulerFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (set.contains(SchedulerFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (set.contains(SchedulerFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The job's extras repeat the attempt number, backend, priority value and Base64 extras;
        // the attempt number read back from pending jobs above comes from here.
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("attemptNumber", attemptNumber);
        persistableBundle.putString("backendName", backendName);
        persistableBundle.putInt("priority", PriorityMapping.toValue(priority));
        if (extras != null) {
            persistableBundle.putString("extras", Base64.encodeToString(extras, 0));
        }
        builder.setExtras(persistableBundle);
        // The delay is computed again with the same arguments only for the log line.
        Object[] objArr = {uploadContext, Integer.valueOf(jobId), Long.valueOf(config.getScheduleDelay(priority, j, attemptNumber)), nextRequestMs, Integer.valueOf(attemptNumber)};
        Log.d("TransportRuntime.".concat("JobInfoScheduler"), String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", objArr));
        // JobScheduler replaces a pending job that has the same id, so a retry with a higher
        // attempt supersedes the earlier job.
        systemService.schedule(builder.build());
    }

    /**
     * Replaces the loudness controller for a new audio session: the old one is closed first, and
     * the new one reports updates on the calling thread through the direct executor. Every tracked
     * codec is offered to it, and codecs it refuses are dropped from the tracked set.
     */
    public void createLoudnessController(int audioSessionId) {
        LoudnessCodecController current = (LoudnessCodecController) this.tertiary;
        if (current != null) {
            current.close();
            this.tertiary = null;
        }
        LoudnessCodecController controller = LoudnessCodecController.create(audioSessionId, MoreExecutors.directExecutor(), new LoudnessUpdateListener(this));
        this.tertiary = controller;
        Iterator it = ((HashSet) this.secondary).iterator();
        while (it.hasNext()) {
            if (!controller.addMediaCodec((MediaCodec) it.next())) {
                it.remove();
            }
        }
    }

    /**
     * Starts loading media into a player. Asset sources are resolved to asset keys, through the
     * tertiary lookup when a package name is given and through the secondary lookup for the app's
     * own assets; other types use the uri as given. The asset flag, resolved uri, decoding mode
     * and autoPlay are handed to a VlcMediaLoader enqueued on the player.
     */
    public void openMedia(MediaSourceMessage message) {
        VlcPlaybackController player = getPlayer(message.playerId);
        String uri;
        boolean z;
        if (message.type.longValue() == DataSourceType.ASSET.ordinal()) {
            String packageName = message.packageName;
            if (packageName != null) {
                AssetLookup assetLookup = (AssetLookup) this.tertiary;
                String assetPath = message.uri;
                EngineLoader loader = assetLookup.loader;
                String separator = File.separator;
                // Example: package "foo" and path "a/b.mp4" give the lookup key for
                // "packages/foo/a/b.mp4" on a device where the separator is "/".
                uri = loader.lookupKeyForAsset("packages" + separator + packageName + separator + assetPath);
            } else {
                uri = ((AssetLookup) this.secondary).loader.lookupKeyForAsset(message.uri);
            }
            z = true;
        } else {
            uri = message.uri;
            z = false;
        }
        String str = uri;

        // A missing decoding mode is set to the AUTOMATIC ordinal and written back into the
        // message.
        if (message.hwAcc == null) {
            message.hwAcc = Long.valueOf(HardwareDecodingMode.AUTOMATIC.ordinal());
        }
        boolean booleanValue = message.autoPlay;
        long longValue = message.hwAcc;
        MediaPlayer mediaPlayer = player.mediaPlayer;
        LibVLC libVLC = player.libVlc;
        // Nothing is loaded until createPlayer has built both the LibVLC instance and its media
        // player.
        if (mediaPlayer != null && libVLC != null) {
            // Each load gets a fresh generation number from the player's counter, passed to the
            // loader together with the player.
            int incrementAndGet = player.currentGeneration.incrementAndGet();
            player.enqueue(new VlcMediaLoader(player, incrementAndGet, mediaPlayer, z, libVLC, str, longValue, booleanValue));
        }
    }

    /**
     * Starts a load on the calling thread's looper, which must exist or getClass throws. Any
     * earlier fatal error is cleared, the start time is recorded, and the check fails if a load is
     * already active, so callers must wait for hasActiveLoader to be false.
     */
    public void startLoader(Loadable loadable, LoadCallback callback, int i
    ) {
        Looper myLooper = Looper.myLooper();
        myLooper.getClass();
        this.tertiary = null;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ChunkLoadState loadState = new ChunkLoadState(this, myLooper, loadable, callback, i, elapsedRealtime);
        Checks.checkState(this.secondary == null);
        this.secondary = loadState;
        loadState.start();
    }

    /**
     * Restarts renderer discovery: earlier discoverers are stopped and detached, both lists are
     * replaced, and one discoverer is started per description LibVLC lists. Nothing happens before
     * createPlayer has built LibVLC.
     */
    public void startRendererDiscovery(Long l) {
        VlcPlaybackController player = getPlayer(l);
        if (player.libVlc != null) {
            // Discoverers of an earlier scan are stopped before the lists are replaced.
            for (Object earlier : player.pendingEvents) {
                ((RendererDiscoverer) earlier).stop();
                ((RendererDiscoverer) earlier).setEventListener(null);
            }
            player.pendingEvents = new ArrayList();
            player.pendingRendererEvents = new ArrayList();
            for (RendererDiscoverer.Description description : RendererDiscoverer.list(player.libVlc)) {
                RendererDiscoverer rendererDiscoverer = new RendererDiscoverer(player.libVlc, description.name);
                try {
                    rendererDiscoverer.setEventListener(new RendererEventListener(player));
                    rendererDiscoverer.start();
                    player.pendingEvents.add(rendererDiscoverer);
                } catch (Exception unused) {
                    rendererDiscoverer.setEventListener(null);
                }
            }
        }
    }

    /**
     * Ends discovery and returns playback to the local output: all discoverers are stopped and
     * detached, both lists cleared, and the renderer reset between a pause and a play, so playback
     * resumes even if it was paused before. Disposed players are left alone.
     */
    public void stopRendererDiscovery(Long l) {
        VlcPlaybackController player = getPlayer(l);
        if (player.mediaPlayer != null && !player.disposed) {
            Iterator it = player.pendingEvents.iterator();
            while (it.hasNext()) {
                RendererDiscoverer rendererDiscoverer = (RendererDiscoverer) it.next();
                rendererDiscoverer.stop();
                rendererDiscoverer.setEventListener(null);
            }
            player.pendingEvents.clear();
            player.pendingRendererEvents.clear();
            if (player.mediaPlayer != null) {
                player.mediaPlayer.pause();
                player.mediaPlayer.setRenderer(null);
                player.mediaPlayer.play();
            }
        }
    }

    /**
     * Rethrows a stored fatal error first. Otherwise the active load's current error is thrown
     * only once its error count exceeds the minimum retry count: with minRetryCount 3, a third
     * error is still retried and the fourth is thrown.
     */
    @Override
    public void throwIfFailed() {
        try {
            IOException iOException = (IOException) this.tertiary;
            if (iOException != null) {
                throw iOException;
            }
            ChunkLoadState loadState = (ChunkLoadState) this.secondary;
            if (loadState != null) {
                int minRetryCount = loadState.minRetryCount;
                IOException currentError = loadState.currentError;
                if (currentError != null && loadState.errorCount > minRetryCount) {
                    throw currentError;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked IOException leave a method that declares no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reports the camera's maximum digital zoom, using 1.0 when the key is absent. A value within
     * two ulps of zero counts as invalid and also gives 1.0, so callers never divide by zero.
     */
    @Override
    public float getScale() {
        CameraMetadataView metadata = ((CameraProperties) this.primary).metadata;
        CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
        Object fallback = 1.0F;
        Object value = ((CameraMetadataImpl) metadata).get(key);
        Float maxZoom = (Float) (value != null ? value : fallback);
        float floatValue = maxZoom;
        if (Math.abs(floatValue) < Math.ulp(Math.abs(floatValue)) * 2.0) {
            if (LogConfig.isWarnEnabled()) {
                Log.w("CXCP", "Invalid max zoom ratio of " + maxZoom + " detected, defaulting to 1.0f");
            }
            return 1.0F;
        }
        return maxZoom;
    }

    /**
     * Builds one capture job from the parameters against the graph's request processor and blocks
     * the calling thread until the suspending block returns its Boolean result.
     */
    @Override
    public boolean submitBlocking(CaptureParameters parameters) {
        CaptureStateHolder stateHolder = new CaptureStateHolder();
        CaptureCallbackList callbacks = new CaptureCallbackList();
        CameraMetadataView metadata = (CameraMetadataView) this.primary;
        StringHolder cameraIdHolder = new StringHolder(((CameraMetadataImpl) metadata).cameraId, 2);
        CameraGraph graph = (CameraGraph) this.tertiary;
        UseCaseTracker tracker = new UseCaseTracker();
        ProcessorWrapper processor = new ProcessorWrapper(graph.getRequestProcessor());
        CaptureJob job = new CaptureRequestBuilder(stateHolder, callbacks, cameraIdHolder, graph, tracker, processor, metadata, null, null)
                .build(0, parameters, true, null, null, MapsKt.emptyMap(), MapsKt.emptyMap());
        SuspendBlock block = new SuspendBlock(this, job, null, 9);
        return (Boolean) CoroutineUtil.runBlocking(EmptyContext.INSTANCE, block);
    }

    /**
     * Builds an UploadContext, requiring backend name and priority while extras may be null.
     * Missing names are collected in order: both missing gives "Missing required properties:
     * backendName priority".
     */
    public UploadContext build() {
        String str = ((String) this.primary) == null ? " backendName" : "";
        if (((Priority) this.tertiary) == null) {
            str = str.concat(" priority");
        }
        if (str.isEmpty()) {
            return new UploadContext((String) this.primary, (byte[]) this.secondary, (Priority) this.tertiary);
        }
        Checks.throwIllegalState("Missing required properties:".concat(str));
        return null;
    }

    /**
     * Returns the crop last set by createZoomAnimation, or the full active array when no crop has
     * been set.
     */
    @Override
    public Rect getVisibleRect() {
        Rect cropRect = (Rect) this.secondary;
        return cropRect == null ? (Rect) this.tertiary : cropRect;
    }

    /**
     * Requires an active load, or getClass throws; cancel(false) is the non-forced form, where
     * setCallback passes true.
     */
    public void cancel() {
        ChunkLoadState loadState = (ChunkLoadState) this.secondary;
        loadState.getClass();
        loadState.cancel(false);
    }

    /**
     * Always 1.0, whatever crop createZoomAnimation has set.
     */
    @Override
    public float getZoom() {
        return 1.0f;
    }

    /**
     * Panning removes the crop-region parameter from the request rather than computing a new crop.
     */
    @Override
    public RequestUpdate createPanAnimation(ZoomPoint zoomPoint) {
        zoomPoint.getClass();
        return zoomPoint.removeParameters(SetsKt.setOf(CaptureRequest.SCALER_CROP_REGION), UpdateMode.DEFAULT);
    }

    /**
     * Moves playback to the renderer whose name matches, pausing first if playing. With no match
     * the renderer is set to null, and playback is restarted in either case. Only items in the
     * renderer list held by the player can be chosen.
     */
    public void selectRenderer(Long l, String str) {
        VlcPlaybackController player = getPlayer(l);
        if (player.mediaPlayer != null && !player.disposed) {
            if (player.mediaPlayer.isPlaying()) {
                player.mediaPlayer.pause();
            }
            Iterator it = player.pendingRendererEvents.iterator();
            RendererItem rendererItem = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                RendererItem rendererItem2 = (RendererItem) it.next();
                if (rendererItem2.name.equals(str)) {
                    rendererItem = rendererItem2;
                    break;
                }
            }
            player.mediaPlayer.setRenderer(rendererItem);
            player.mediaPlayer.play();
        }
    }

    /**
     * Links a completer to this scheduled task: a cancel task is registered on the completer's
     * handle with a direct executor, so it runs on whichever thread finishes the handle. The
     * completer is stored in the task's reference, and the returned tag names the callable.
     */
    @Override
    public Object attachCompleter(CompleterFuture completer) {
        TaskRunnable cancelTask = new TaskRunnable(2, this);
        DirectRunner executor = ExecutorUtil.directExecutor();
        FutureMarkers taskHandle = completer.taskHandle;
        if (taskHandle != null) {
            taskHandle.addListener(cancelTask, executor);
        }
        ((HandlerScheduledTask) this.tertiary).completerRef.set(completer);
        return "HandlerScheduledFuture-" + ((Callable) this.secondary).toString();
    }

    /**
     * Stores one event for its destination inside a store transaction, then asks for an upload at
     * attempt 1 without force, so a pending job for the same context at attempt 1 or higher is
     * left as is.
     */
    @Override
    public Object execute() {
        UploadRuntime runtime = (UploadRuntime) this.primary;
        UploadContext uploadContext = (UploadContext) this.secondary;
        EventRecord event = (EventRecord) this.tertiary;
        EventStore store = runtime.eventStore;
        store.getClass();
        Priority priority = uploadContext.priority;
        String transportName = event.transportName;
        String backendName = uploadContext.backendName;
        Log.d("TransportRuntime.".concat("SQLiteEventStore"), "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + backendName);
        ((Long) store.runInTransaction(new StoreEventTask(store, uploadContext, event, 4))).getClass();
        runtime.scheduler.scheduleUpload(uploadContext, 1, false);
        return null;
    }

    /**
     * Builds a crop centred on the active array for zoom ratio f and keeps it as the visible rect.
     * Example: a 4000x3000 array at f 2 gives width 2000 and height 1500, offsets 1000 and 750,
     * and the crop (1000, 750, 3000, 2250). A ratio within two ulps of zero is treated as 1.0,
     * which gives the full array.
     */
    @Override
    public RequestUpdate createZoomAnimation(float f, ZoomPoint zoomPoint) {
        zoomPoint.getClass();
        Rect activeRect = (Rect) this.tertiary;
        if (Math.abs(f) < Math.ulp(Math.abs(f)) * 2.0) {
            if (LogConfig.isWarnEnabled()) {
                Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
            }
            f = 1.0f;
        }
        float width = activeRect.width() / f;
        float height = activeRect.height() / f;
        float left = (activeRect.width() - width) / 2.0f;
        float top = (activeRect.height() - height) / 2.0f;
        Rect cropRect = new Rect((int) left, (int) top, (int) (left + width), (int) (top + height));
        this.secondary = cropRect;
        Map map = Collections.singletonMap(CaptureRequest.SCALER_CROP_REGION, cropRect);
        return ZoomPoint.withParameters(zoomPoint, map);
    }

    /**
     * Creates the LibVLC instance and media player for an existing player id from the message's
     * options, wires them to the player's video view and events, then opens the message's media.
     * The required fields are checked in the order playerId, uri, type, autoPlay, and the first
     * missing one throws IllegalStateException after the player objects already exist.
     */
    public void createPlayer(CreatePlayerMessage message) {
        VlcPlaybackController controller = getPlayer(message.playerId);

        ArrayList<String> arrayList = new ArrayList<>();
        // An empty option list still gives a new list, so cachedList is never the message's own
        // list.
        if (!message.options.isEmpty()) {
            arrayList.addAll(message.options);
        }
        controller.cachedList = arrayList;
        controller.libVlc = new LibVLC(controller.context, arrayList);
        controller.mediaPlayer = new MediaPlayer(controller.libVlc);
        // The output window matches the video view's current size; the surface and media player
        // are attached to the view before the event listener is set.
        controller.mediaPlayer.getVLCVout().setWindowSize(controller.videoView.getWidth(), controller.videoView.getHeight());
        controller.mediaPlayer.getVLCVout().setVideoSurface(controller.videoView.getSurfaceTexture());
        controller.videoView.setTextureEntry(controller.textureEntry);
        controller.videoView.setMediaPlayer(controller.mediaPlayer);
        controller.mediaPlayer.setVideoTrackEnabled(true);
        controller.mediaPlayer.setEventListener(new PlayerEventListener(controller));

        MediaSourceMessage mediaMessage = new MediaSourceMessage();
        Long playerId = message.playerId;
        if (playerId != null) {
            mediaMessage.playerId = playerId;
            String uri = message.uri;
            if (uri != null) {
                mediaMessage.uri = uri;
                Long type = message.type;
                if (type != null) {
                    mediaMessage.type = type;
                    Boolean autoPlay = message.autoPlay;
                    if (autoPlay != null) {
                        mediaMessage.autoPlay = autoPlay;
                        mediaMessage.hwAcc = message.hwAcc;
                        mediaMessage.packageName = message.packageName;
                        openMedia(mediaMessage);
                        return;
                    }
                    Checks.throwIllegalState("Nonnull field \"autoPlay\" is null.");
                    return;
                }
                Checks.throwIllegalState("Nonnull field \"type\" is null.");
                return;
            }
            Checks.throwIllegalState("Nonnull field \"uri\" is null.");
            return;
        }
        Checks.throwIllegalState("Nonnull field \"playerId\" is null.");
    }

    /**
     * Finds startup initializers listed in the bundle: each key whose value equals the startup
     * string resource is loaded as a class and kept if it implements StartupInitializer. Each
     * class found, including ones found on earlier calls, is then initialized with one shared
     * in-progress set. A null bundle does nothing, and an unknown class name throws
     * InitializationException.
     */
    public void initializeComponents(Bundle bundle) {
        HashSet hashSet = (HashSet) this.secondary;
        String string = ((Context) this.tertiary).getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet2 = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class cls = StartupInitializer.class;
                        Class<?> cls2 = Class.forName(str);
                        if (cls.isAssignableFrom(cls2)) {
                            hashSet.add(cls2);
                        }
                    }
                }
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), hashSet2);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    /**
     * Only z true notifies; each active fragment entry gets onModeChanged(true), and z false does
     * nothing.
     */
    public void dispatchModeChanged(boolean z) {
        for (FragmentStateEntry entry : ((FragmentRegistry) this.secondary).getActiveFragments()) {
            if (entry != null) {
                if (z)
                    entry.fragment.onModeChanged(true);
            }
        }
    }

    /**
     * Same pattern as dispatchModeChanged, for onStateChanged.
     */
    public void dispatchStateChanged(boolean z) {
        for (FragmentStateEntry entry : ((FragmentRegistry) this.secondary).getActiveFragments()) {
            if (entry != null) {
                if (z)
                    entry.fragment.onStateChanged(true);
            }
        }
    }

    /**
     * Serves the event-channel protocol on this channel. "listen" replaces any current sink,
     * cancelling the old stream first, then starts the new one. "cancel" ends the current stream
     * or replies with an error when none is active. Any other method gets a null reply.
     */
    @Override
    public void onMessage(ByteBuffer bytes, ReplyCallback callback) {
        AtomicReference atomicReference = (AtomicReference) this.secondary;
        StreamListener listener = (StreamListener) this.primary;
        EgressCallback channel = (EgressCallback) this.tertiary;
        String name = channel.name;
        CallCodec codec = channel.codec;
        String method = codec.decodeMethodCall(bytes).method;

        if (method.equals("listen")) {
            ActiveEventSink sink = new ActiveEventSink(this);
            // getAndSet swaps in the new sink atomically, so exactly one caller sees the old sink
            // and cancels it; a failing cancel is only logged so the new stream still starts.
            if (((EventSink) atomicReference.getAndSet(sink)) != null) {
                try {
                    listener.onCancel();
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + name, "Failed to close existing event stream", e);
                }
            }
            try {
                listener.onListen(sink);
                callback.reply(codec.encodeSuccess(null));
            } catch (RuntimeException e2) {
                // A failed start clears the reference, so a later "cancel" reports no active
                // stream instead of cancelling a stream that never opened.
                atomicReference.set(null);
                Log.e("EventChannel#" + name, "Failed to open event stream", e2);
                callback.reply(codec.encodeError("error", e2.getMessage(), null));
            }
        } else if (method.equals("cancel")) {
            if (((EventSink) atomicReference.getAndSet(null)) != null) {
                try {
                    listener.onCancel();
                    callback.reply(codec.encodeSuccess(null));
                } catch (RuntimeException e3) {
                    Log.e("EventChannel#" + name, "Failed to close event stream", e3);
                    callback.reply(codec.encodeError("error", e3.getMessage(), null));
                }
            } else {
                callback.reply(codec.encodeError("error", "No active stream to cancel", null));
            }
        } else {
            callback.reply(null);
        }
    }

    public void dispatchSemanticsAction2(int i, AccessibilityAction action) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(i, action);
    }

    /**
     * Records the encoder for a class in the first map and removes the class from the second map,
     * so after this call it is listed only in the first; returns this for chained registration.
     */
    @Override
    public EncoderRegistry registerEncoder(Class cls, Encoder encoder) {
        ((HashMap) this.primary).put(cls, encoder);
        ((HashMap) this.secondary).remove(cls);
        return this;
    }

    public void dispatchSemanticsActionWithArgs(int i, AccessibilityAction action, Serializable serializable) {
        ((FlutterJNI) this.secondary).dispatchSemanticsAction(i, action, serializable);
    }

    /**
     * Returns a component's initialized value, creating it and its dependencies first. Results are
     * memoized in primary, so each class is created at most once per holder. The set holds classes
     * currently being created: meeting one again means a cycle, as in A depends on B and B on A,
     * which throws. Each dependency is created before the component's own create runs.
     */
    public Object initializeComponent(Class cls, HashSet hashSet) {
        HashMap hashMap = (HashMap) this.primary;
        boolean tracing = TraceHelper.isEnabled();
        Object result;
        try {
            if (tracing) {
                Trace.beginSection(TraceHelper.truncateTag(cls.getSimpleName()));
            }
            // The cycle check runs before the memo lookup; when reached from a dependency loop,
            // the thrown IllegalStateException is wrapped in InitializationException by the
            // caller's catch.
            if (hashSet.contains(cls)) {
                String str = "Cannot initialize " + cls.getName() + ". Cycle detected.";
                throw new IllegalStateException(str);
            }
            if (!hashMap.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    StartupInitializer initializer = (StartupInitializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!hashMap.containsKey(dependency)) {
                                initializeComponent(dependency, hashSet);
                            }
                        }
                    }
                    result = initializer.create((Context) this.tertiary);
                    // The class leaves the in-progress set only after creation succeeds, and its
                    // result is stored so later lookups return it without creating it again.
                    hashSet.remove(cls);
                    hashMap.put(cls, result);
                } catch (Throwable th) {
                    throw new InitializationException(th);
                }
            } else {
                result = hashMap.get(cls);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * Kind 21 prints the font request with each certificate Base64-encoded inside its group's
     * brackets, kind 23 the identity hash in hex, and other kinds the Object default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 21:
                List certificates = (List) this.tertiary;
                int intValue = 0;
                StringBuilder sb = new StringBuilder();
                sb.append("FontRequest {mProviderAuthority: " + ((String) this.primary) + ", mProviderPackage: " + ((String) this.secondary) + ", mQuery: emojicompat-emoji-font, mCertificates:");
                int a2 = certificates.size();
                for (int i = 0; i < a2; i++) {
                    sb.append(" [");
                    List list = (List) certificates.get(i);
                    int size = list.size();
                    int i2 = 0;
                    while (i2 < size) {
                        sb.append(" \"");
                        sb.append(Base64.encodeToString((byte[]) list.get(i2), 0));
                        sb.append("\"");
                        i2++;
                    }
                    sb.append(" ]");
                }
                sb.append("}");
                sb.append("mCertificatesArray: ");
                sb.append(intValue);
                return sb.toString();
            case 23:
                StringBuilder sb2 = new StringBuilder(128);
                sb2.append("FragmentManager{");
                sb2.append(Integer.toHexString(System.identityHashCode(this)));
                sb2.append(" in ");
                sb2.append("null");
                sb2.append("}}");
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns audio track ids and names for the Flutter side, with ids widened from Integer to
     * Long for the message codec. It is empty when no media player exists or the player still has
     * pending tasks, and negative ids are left out: tracks (-1,"a") and (1,"b") give {1L: "b"}.
     */
    public HashMap getAudioTrackMap(Long l) {
        VlcPlaybackController player = getPlayer(l);
        Map<Integer, String> trackMap;
        if (player.mediaPlayer == null) {
            trackMap = new HashMap<>();
        } else if (player.pendingTasks.get() > 0) {
            trackMap = new HashMap<>();
        } else {
            MediaPlayer.TrackDescription[] audioTracks = player.mediaPlayer.getAudioTracks();
            HashMap<Integer, String> hashMap = new HashMap<>();
            if (audioTracks != null) {
                for (MediaPlayer.TrackDescription trackDescription : audioTracks) {
                    int i = trackDescription.id;
                    if (i >= 0) {
                        hashMap.put(Integer.valueOf(i), trackDescription.name);
                    }
                }
            }
            trackMap = hashMap;
        }
        HashMap<Long, String> hashMap2 = new HashMap<>();
        for (Map.Entry<Integer, String> entry : trackMap.entrySet()) {
            hashMap2.put(Long.valueOf(entry.getKey().longValue()), entry.getValue());
        }
        return hashMap2;
    }

    /**
     * Read position of the input set by openExtractor, or -1 before any input has been opened.
     */
    public long getPosition() {
        DefaultInput input = (DefaultInput) this.tertiary;
        return input != null ? input.position : -1;
    }

    /**
     * Looks a player up by id; an id not in the table throws PlayerApiException with the id in its
     * message, so no caller receives null.
     */
    public VlcPlaybackController getPlayer(Long l) {
        LongSparseArray longSparseArray = (LongSparseArray) this.primary;
        if (longSparseArray.get(l.longValue()) != null) {
            return (VlcPlaybackController) longSparseArray.get(l.longValue());
        }
        throw new PlayerApiException("Player with id " + l + " not found");
    }

    /**
     * Same rules as getAudioTrackMap, applied to subtitle tracks.
     */
    public HashMap getSpuTrackMap(Long l) {
        VlcPlaybackController player = getPlayer(l);
        Map<Integer, String> trackMap;
        if (player.mediaPlayer == null) {
            trackMap = new HashMap<>();
        } else if (player.pendingTasks.get() > 0) {
            trackMap = new HashMap<>();
        } else {
            MediaPlayer.TrackDescription[] spuTracks = player.mediaPlayer.getSpuTracks();
            HashMap<Integer, String> hashMap = new HashMap<>();
            if (spuTracks != null) {
                for (MediaPlayer.TrackDescription trackDescription : spuTracks) {
                    int i = trackDescription.id;
                    if (i >= 0) {
                        hashMap.put(Integer.valueOf(i), trackDescription.name);
                    }
                }
            }
            trackMap = hashMap;
        }
        HashMap<Long, String> hashMap2 = new HashMap<>();
        for (Map.Entry<Integer, String> entry : trackMap.entrySet()) {
            hashMap2.put(Long.valueOf(entry.getKey().longValue()), entry.getValue());
        }
        return hashMap2;
    }

    /**
     * Same rules as getAudioTrackMap, applied to video tracks.
     */
    public HashMap getVideoTrackMap(Long l) {
        VlcPlaybackController player = getPlayer(l);
        Map<Integer, String> trackMap;
        if (player.mediaPlayer == null) {
            trackMap = new HashMap<>();
        } else if (player.pendingTasks.get() > 0) {
            trackMap = new HashMap<>();
        } else {
            MediaPlayer.TrackDescription[] videoTracks = player.mediaPlayer.getVideoTracks();
            HashMap<Integer, String> hashMap = new HashMap<>();
            if (videoTracks != null) {
                for (MediaPlayer.TrackDescription trackDescription : videoTracks) {
                    int i = trackDescription.id;
                    if (i >= 0) {
                        hashMap.put(Integer.valueOf(i), trackDescription.name);
                    }
                }
            }
            trackMap = hashMap;
        }
        HashMap<Long, String> hashMap2 = new HashMap<>();
        for (Map.Entry<Integer, String> entry : trackMap.entrySet()) {
            hashMap2.put(Long.valueOf(entry.getKey().longValue()), entry.getValue());
        }
        return hashMap2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is rethrown as-is, even a checked
        // one.
        throw (T) thrown;
    }
}
