package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.Image;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

import io.flutter.view.TextureRegistry;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class DartPigeonHandler
        implements MethodCallHandler, ListenerEvent, AsyncTransform, SurfaceSupplier,
                   ImageAvailableListener, SuccessListener, PositionMapper,
                   SampleConsumer, TrackListFactory, FutureResolver, FailureListener,
                   ReplyCallback, ValueFunction {

    /** One thread gives back each surface the camera is done with, so threads do not pile up. */
    public static final Executor surfaceReleaseExecutor = Executors.newSingleThreadExecutor();

    public final int kind;
    public final Object target;

    public DartPigeonHandler(ScannerController scanner, TextureRegistry.SurfaceProducer producer) {
        this.kind = 25;
        this.target = producer;
    }

    public DartPigeonHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ListenableFuture apply(Object t) {
        return (ListenableFuture) ((CallbackAdapter) target).invoke(t);
    }

    @Override
    public Object applyForVoid(Object t) {
        return (Void) ((ValueMapper) target).apply(t);
    }

    @Override
    public void accept(Object t) {
        switch (kind) {
        case 8:
            ((PlayerListener) t).onPlaybackInfoChanged((PlaybackInfo) target);
            break;
        case 9:
            ((PlayerListener) t).onAudioSettingsChanged((AudioSettings) target);
            break;
        case 10:
            ((PlayerListener) t).onCuesReceived((CueData) target);
            break;
        case 11:
            ((PlayerListener) t).onPlaybackInfoChanged(((PlayerEvent) target).info.playbackInfo);
            break;
        case 12:
            ((PlayerListener) t).onPlaybackParametersChanged((PlaybackParams) target);
            break;
        case 13:
            ((PlayerListener) t).onCues((List) target);
            break;
        default:
            ((PlayerListener) t).onDeviceInfoChanged((VideoSizeInfo) target);
            break;
        }
    }

    @Override
    public void onFrameAvailable(ImageSource listener) {
        ImageQueue x = (ImageQueue) target;
        synchronized (x.lock) {
            x.pendingCount++;
        }
        x.process(listener);
    }

    @Override
    public void onData(Object data) {
        switch (kind) {
        case 26:
            ((ScanResultHandler) target).handle(data);
            break;
        default:
            ((SuccessHandler) target).handle(data);
            break;
        }
    }

    @Override
    public long convertPosition(long positionUs) {
        SeekParams x = (SeekParams) target;
        return Util.clamp(
            positionUs * x.sampleRate / 1_000_000L, 0L, x.sampleCount - 1L);
    }

    @Override
    public void configureSurface(CameraSurfaceRequest request) {
        TextureRegistry.SurfaceProducer producer =
                (TextureRegistry.SurfaceProducer) target;

        producer.setCallback(new SurfaceProducerCallback(4, request));

        Size res = request.resolution;
        producer.setSize(res.getWidth(), res.getHeight());

        Surface surface = producer.getSurface();

        request.provideSurface(surface,
                surfaceReleaseExecutor,
                new SurfaceReleaser(1, surface));
    }

    @Override
    public void writeSample(long pts, SampleBuffer sample) {
        ChannelUtil.sendValue(pts, sample,
               ((TrackOutputSet) target).outputs);
    }

    @Override
    public ImmutableList createTracks(int renderer, TrackGroupInfo group, int[] formatSupport) {
        TrackSelectionSource player = (TrackSelectionSource) target;

        ImmutableList.Builder b = ImmutableList.builder();

        for (int i = 0; i < group.length; i++) {
            b.add(new TrackEntry(renderer, group, i, player, formatSupport[i]));
        }

        return b.build();
    }

    public void analyzeImage(ImageFrame img) {
        switch (kind) {
        case 19:
            ((DartPigeonHandler) target).analyzeImage(img);
            break;

        default: {
            ImageMetadata f = img.info;

            ScannerController x = (ScannerController) target;

            Image data = img.imageProxy.getImage();

            if (data == null) {
                img.close();
                return;
            }

            DetectionSpeed pipeline = x.detectionSpeed;

            ScanErrorCallback L = x.errorCallback;

            /* ===============================
             * 背压控制
             * =============================== */
            if (pipeline == DetectionSpeed.NORMAL) {

                if (x.isThrottled) {
                    img.close();
                    return;
                }

                x.isThrottled = true;

                new Handler(Looper.getMainLooper())
                        .postDelayed(new DeferredTask(29, x),
                                     x.timeoutMs);
            }

            Ref.ObjectRef holder = new Ref.ObjectRef();
            final AtomicBoolean finished = new AtomicBoolean(false);

            /* ===============================
             * 1) InputImage 处理
             * =============================== */
            InputImage image;

            try {

                if (x.useBitmap) {

                    Bitmap raw = FrameConverter.toBitmap(img);

                    try {
                        holder.element = BitmapUtil.transform(raw);
                    } finally {
                        raw.recycle();
                    }

                    image = InputImage.fromBitmap(
                            (Bitmap) holder.element,
                            f.getRotationDegrees());

                } else {

                    image = (InputImage) x.imageConverter.convert(
                            data,
                            f.getRotationDegrees());
                }

            } catch (Exception e) {

                ScannerController.finish(finished, holder, img);

                String msg = e.getLocalizedMessage();
                L.onError(msg != null ? msg : e.toString());
                return;
            }

            BarcodeScanner localScanner = x.barcodeScanner;

            if (localScanner == null) {
                ScannerController.finish(finished, holder, img);
                return;
            }

            /* ===============================
             * 2) ML Kit 扫描
             * =============================== */
            try {

                PendingTask task =
                        localScanner.process(image);

                DartPigeonHandler cleanup =
                        new DartPigeonHandler(26,
                                new ScanResultHandler(x,
                                             img,
                                             image,
                                             finished,
                                             holder));

                PendingTaskImpl checkedTask =
                        (PendingTaskImpl) task;

                TaskExecutor executor = TaskRunners.MAIN;

                checkedTask.addSuccessListener(executor, cleanup);

                checkedTask.addFailureListener(executor,
                        new ScanFailureHandler(x,
                                     finished,
                                     holder,
                                     img));

                checkedTask.addCompleteListener(executor,
                        new ScanCompleteHandler(finished,
                                       holder,
                                       img));

            } catch (Exception e) {

                ScannerController.finish(finished, holder, img);

                String msg = e.getLocalizedMessage();
                L.onError(msg != null ? msg : e.toString());
            }

        }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        FailureCallback guard = (FailureCallback) target;

        String message = exception.getLocalizedMessage();

        guard.report(
            message != null ? message
                            : exception.toString());
    }

    @Override
    public Object attachCompleter(CompleterFuture completer) {
        switch (kind) {
        case 0: {
            ((JobHandle) target).onCompletion(new CallbackAdapter(1, completer));
            return "Job.asListenableFuture";
        }
        case 3: {
            CameraRegistry cameraRepository = (CameraRegistry) target;

            synchronized (cameraRepository.lock) {
                cameraRepository.deinitCompleter = completer;
            }

            return "CameraRepository-deinit";
        }
        default: {
            CameraCore cameraX = (CameraCore) target;

            cameraX.workerPool.stop();

            if (cameraX.rotationMonitor.isInitialized()) {
                RotationMonitor eventQueue =
                        (RotationMonitor) cameraX.rotationMonitor.getValue();

                synchronized (eventQueue.lock) {
                    eventQueue.orientationListener.disable();
                    eventQueue.listeners.clear();
                    eventQueue.lastRotation = -1;
                }
            }

            CameraRegistry cameraRepository = cameraX.repository;
            ListenableFuture future;

            synchronized (cameraRepository.lock) {
                boolean empty = cameraRepository.cameras.isEmpty();
                future = cameraRepository.deinitFuture;
                if (empty) {
                    if (future == null) {
                        future = CompletedFuture.VOID;
                    }
                } else {
                    if (future == null) {
                        future =
                                FutureAdapter.getFuture(
                                    new DartPigeonHandler(3,
                                            cameraRepository));
                        cameraRepository.deinitFuture = future;
                    }
                    cameraRepository.releasingCameras.addAll(
                            cameraRepository
                                    .cameras.values());
                    for (CameraUnit camera :
                            (Collection<CameraUnit>) cameraRepository.cameras.values()) {
                        camera.release()
                              .addListener(new CallbackTask(14,
                                      cameraRepository,
                                      camera),
                                 ExecutorUtil.direct());
                    }
                    cameraRepository.cameras.clear();
                }
            }

            future.addListener(new CallbackTask(16,
                            cameraX,
                            completer),
                       cameraX.executor);
            return "CameraX shutdownInternal";
        }
        }
    }

    @Override
    public void reply(Object o) {
        switch (kind) {
        case 1: {
            long identifier =
                    ((InstanceReference) target).identifier;

            if (o instanceof List<?>) {
                List<?> wrapped = (List<?>) o;
                if (wrapped.size() > 1) {
                    String code = (String) wrapped.get(0);
                    String msg = (String) wrapped.get(1);
                    String details = (String) wrapped.get(2);
                    ChannelException error =
                            new ChannelException(code, msg, details);
                    new FailureResult(error);
                    Log.e("PigeonProxyApiRegistrar",
                            "Failed to remove Dart strong reference with identifier: "
                                    + identifier);
                }
            } else {
                ChannelException error =
                        new ChannelException("channel-error",
                                "Unable to establish connection on channel: "
                                        + "'dev.flutter.pigeon.webview_flutter_android."
                                        + "PigeonInternalInstanceManager."
                                        + "removeStrongReference'."
                                , "");
                new FailureResult(error);
                Log.e("PigeonProxyApiRegistrar",
                        "Failed to remove Dart strong reference with identifier: "
                                + identifier);
            }

            break;
        }

        default: {
            DartPigeonHandler ref =
                    (DartPigeonHandler) target;

            boolean handled = false;

            if (o != null) {
                try {
                    JSONObject json = (JSONObject) o;
                    handled =
                            json.getBoolean("handled");
                } catch (JSONException e) {
                    Log.e("KeyEventChannel",
                            "Unable to unpack JSON message: " + e);
                }
            }

            KeyEventCallback ref2 = (KeyEventCallback) ref.target;
            ref2.onHandled(handled);
            break;
        }
        }
    }

    private void handleMethodCall(MethodCall call,
            MethodResult result) {
        DownloadState state = (DownloadState) target;

        Object arguments = call.arguments;

        try {
            String method = call.method;

            switch (method) {
            case "cancel": {
                DownloadQueue.removeJob(state.context,
                        (String) arguments);
                result.success(null);
                break;
            }

            case "pause": {
                DownloadQueue.pauseJob(state.context,
                        (String) arguments);
                result.success(null);
                break;
            }

            case "status": {
                DownloadQueue.loadState(state.context);

                String id = (String) arguments;
                Map info;

                synchronized (DownloadQueue.lock) {
                    DownloadJob foundJob =
                            null;
                    for (Object entry :
                            DownloadQueue.jobs) {
                        DownloadJob job = (DownloadJob) entry;
                        if (job.id.equals(id)) {
                            foundJob = job;
                            break;
                        }
                    }

                    info = foundJob != null
                                   ? foundJob.toMap()
                                   : null;
                }

                result.success(info);
                break;
            }

            case "sync": {
                List jobs =
                        (List) call.argument("jobs");

                if (jobs == null) {
                    jobs = CollectionsKt.emptyList();
                }

                Map words =
                        (Map) call.argument("words");

                if (words == null) {
                    words = MapsKt.emptyMap();
                }

                String userAgent =
                        (String) call.argument("ua");

                DownloadQueue.syncJobs(state.context,
                        jobs,
                        words,
                        userAgent);

                result.success(null);
                break;
            }

            case "oldStatus": {
                long downloadId = ((Number) arguments).longValue();
                result.success(state.lookupStatus(downloadId));
                break;
            }

            case "oldCancel": {
                DownloadManager manager =
                        (DownloadManager) state.context
                                .getSystemService(
                                        Context.DOWNLOAD_SERVICE);
                long downloadId = ((Number) arguments).longValue();
                manager.remove(downloadId);
                result.success(null);
                break;
            }

            default:
                result.notImplemented();
                break;
            }

        } catch (Exception e) {
            result.error(
                "downloads",
                e.getMessage(),
                null);
        }
    }

    @Override
    public void onMethodCall(MethodCall call,
            MethodResult result) {
        switch (kind) {
        case 7:
            handleMethodCall(call, result);
            break;
        default: {
            NetworkEnvironmentDetector ref =
                    (NetworkEnvironmentDetector) target;

            String method = call.method;

            switch (method) {
            case "self": {
                Map<String, Object> info = MapsKt.mapOf(
                        new Pair("package",
                                ref.context.getPackageName()),
                        new Pair("signer",
                                ref.getSigningCertHash()),
                        new Pair("os",
                                "Android " + android.os.Build.VERSION.RELEASE
                                        + " (API " + android.os.Build.VERSION.SDK_INT
                                        + ")"));
                result.success(info);
                break;
            }

            case "agrees": {
                Map<?, ?> payload =
                        call.arguments instanceof Map<?, ?>
                                ? (Map<?, ?>) call.arguments
                                : null;

                boolean ok = true;

                if (payload != null) {
                    String packageName = ref.context.getPackageName();
                    if (ObjectUtils.equal(packageName, payload.get("package"))
                            && ObjectUtils.equal(packageName, payload.get("built"))) {
                        String signer = ref.getSigningCertHash();
                        if (signer != null) {
                            Object signerObj = payload.get("signer");

                            String signerValue =
                                    signerObj instanceof String
                                            ? (String) signerObj
                                            : null;

                            if (signerValue == null) {
                                signerValue = "";
                            }

                            signerValue =
                                    signerValue.toLowerCase(
                                            Locale.ROOT);

                            Object builtSignerObj = payload.get("builtSigner");

                            String builtSigner =
                                    builtSignerObj instanceof String
                                            ? (String) builtSignerObj
                                            : null;

                            if (builtSigner == null) {
                                builtSigner = "";
                            }

                            builtSigner =
                                    builtSigner.toLowerCase(
                                            Locale.ROOT);

                            // Each non-empty expected signer must match the app's own signing hash
                            if (signerValue.length() > 0
                                    && !MessageDigest
                                            .isEqual(signer.getBytes(TextCharsets.UTF_8),
                                                    signerValue.getBytes(TextCharsets.UTF_8))) {
                                result.success(false);
                                break;
                            }

                            if (builtSigner.length() > 0
                                    && !MessageDigest
                                            .isEqual(signer.getBytes(TextCharsets.UTF_8),
                                                    builtSigner.getBytes(TextCharsets.UTF_8))) {
                                ok = false;
                            }
                        } else {
                            ok = false;
                        }
                    } else {
                        ok = false;
                    }
                } else {
                    ok = false;
                }

                result.success(ok);
                break;
            }

            case "vmSignals": {
                android.content.Context context = ref.context;

                List<String> vm = new ArrayList<>();
                List<String> ext = new ArrayList<>();

                // 1) system files (广义光谱，不限 qemu)
                String[] files = {
                        "/dev/socket/qemud",
                        "/dev/qemu_pipe",
                        "/system/lib/libc_malloc_debug_qemu.so",
                        "/sys/qemu_trace",
                        "/system/bin/qemu-props",
                        "/dev/socket/genyd",
                        "/dev/socket/baseband_genyd",
                        "/system/bin/nox-prop",
                        "/system/lib/libnoxspeedup.so",
                        "/system/bin/ldinit",
                        "/system/lib/libldutils.so",
                        "/system/bin/memud",
                        "/system/lib/libbstfolder_jni.so",
                        "/system/bin/bstfolderd",
                        "/sdcard/windows/BstSharedFolder",
                        "/data/.bluestacks.prop"
                };

                for (String path : files) {
                    if (NetworkEnvironmentDetector.fileExists(path)) {
                        int slash = path.lastIndexOf('/');
                        vm.add("file:" +
                                (slash == -1
                                        ? path
                                        : path.substring(slash + 1)));
                        break;
                    }
                }

                // 2) system properties (双属性：Kernel + Boot)
                if (NetworkEnvironmentDetector.getSystemProperty("ro.kernel.qemu").equals("1")) {
                    vm.add("prop:ro.kernel.qemu");
                } else if (NetworkEnvironmentDetector.getSystemProperty("ro.boot.qemu").equals("1")) {
                    vm.add("prop:ro.boot.qemu");
                }

                if (NetworkEnvironmentDetector.getSystemProperty("init.svc.qemud").length() > 0) {
                    vm.add("prop:qemud");
                }

                if (NetworkEnvironmentDetector.getSystemProperty("qemu.sf.lcd_density").length() > 0) {
                    vm.add("prop:qemu.lcd");
                }

                // 3) hardware hints (QEMU + Genymotion / VirtualBox)
                Set<String> hwSet = SetsKt.setOf(
                        "goldfish",
                        "ranchu",
                        "vbox86",
                        "nox",
                        "ttvm_x86",
                        "android_x86"
                );

                String roHw =
                        NetworkEnvironmentDetector.getSystemProperty("ro.hardware")
                                .toLowerCase(Locale.ROOT);

                if (hwSet.contains(roHw)) {
                    vm.add("prop:hardware");
                } else {
                    String bootHw =
                            NetworkEnvironmentDetector.getSystemProperty("ro.boot.hardware")
                                    .toLowerCase(Locale.ROOT);

                    if (hwSet.contains(bootHw)) {
                        vm.add("prop:hardware");
                    }
                }

                // 4) build hints (include Genymotion / VirtualBox hardware)
                Set<String> buildHw = SetsKt.setOf(
                        "goldfish",
                        "ranchu",
                        "vbox86",
                        "nox",
                        "ttvm_x86"
                );

                String buildHardwareStr =
                        android.os.Build.HARDWARE.toLowerCase(Locale.ROOT);

                if (buildHw.contains(buildHardwareStr)) {
                    vm.add("build:hardware=" + android.os.Build.HARDWARE);
                }

                if (StringUtils.contains(android.os.Build.MANUFACTURER, "Genymotion", true)) {
                    vm.add("build:genymotion");
                }

                String model = android.os.Build.MODEL;

                if (StringUtils.contains(model, "Emulator", true) ||
                        StringUtils.contains(model, "Android SDK built for", true) ||
                        StringUtils.contains(model, "google_sdk", true) ||
                        StringUtils.contains(model, "sdk_gphone", true)) {

                    vm.add("build:model");
                }

                String product =
                        android.os.Build.PRODUCT.toLowerCase(Locale.ROOT);

                Set<String> productSet = SetsKt.setOf(
                        "sdk",
                        "google_sdk",
                        "sdk_x86",
                        "vbox86p",
                        "emulator",
                        "simulator"
                );

                if (productSet.contains(product) ||
                        product.startsWith("sdk_gphone")) {

                    vm.add("build:product");
                }

                String fingerprint =
                        android.os.Build.FINGERPRINT.toLowerCase(Locale.ROOT);

                if (StringUtils.contains(fingerprint, "emulator", false) ||
                        StringUtils.contains(fingerprint, "vbox", false) ||
                        StringUtils.contains(fingerprint, "generic_x86", false)) {

                    vm.add("build:fingerprint");
                }

                // 5) carrier name hints
                try {
                    Object telephony =
                            context.getSystemService(
                                    android.content.Context.TELEPHONY_SERVICE);

                    String operator =
                            telephony instanceof TelephonyManager
                                    ? ((TelephonyManager) telephony)
                                            .getNetworkOperatorName()
                                    : null;

                    if (Intrinsics.areEqual(operator, "Android")) {
                        vm.add("operator:Android");
                    }

                } catch (Throwable ignored) {
                }

                // Non-strong: build hints (宽匹配，需至少三个)
                String brand =
                        android.os.Build.BRAND;

                if (brand.startsWith("generic") ||
                        android.os.Build.DEVICE.startsWith("generic")) {

                    ext.add("brand:generic");
                }

                if (fingerprint.startsWith("generic") ||
                        fingerprint.startsWith("unknown")) {

                    ext.add("fingerprint:generic");
                }

                // CPU ABI hint
                String[] abiList =
                        android.os.Build.SUPPORTED_ABIS;

                for (String abi : abiList) {
                    if (abi.startsWith("x86")) {
                        ext.add("abi:x86");
                        break;
                    }
                }

                // Build.HOST hint
                String host =
                        android.os.Build.HOST;

                if (host.startsWith("Build")) {
                    ext.add("host:Build");
                }

                // System flags hint
                if (android.os.Debug.isDebuggerConnected()) {
                    ext.add("debugger");
                }

                if ((context.getApplicationInfo().flags &
                        android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {

                    ext.add("debuggable");
                }

                java.util.List<String> combined = new ArrayList<>();
                combined.addAll(vm);
                combined.addAll(ext);

                String signalsJoined =
                        StringUtils.truncate(255,
                                IterableHelpers.joinToString(combined, ",", null, null, null, 62));

                boolean positive =
                        !vm.isEmpty() || ext.size() >= 3;

                Map<String, Object> info = MapsKt.mapOf(
                        new Pair("positive", positive),
                        new Pair("signals", signalsJoined));

                result.success(info);
                break;
            }

            case "sniffSignals": {
                Map<?, ?> payload =
                        call.arguments instanceof Map<?, ?>
                                ? (Map<?, ?>) call.arguments
                                : null;

                Object ipUrlObj =
                        payload != null
                                ? payload.get("ipUrl")
                                : null;

                String ipUrl =
                        ipUrlObj instanceof String
                                ? (String) ipUrlObj
                                : null;

                Thread thread = new Thread(new SniffTask(ref,
                                ipUrl,
                                result,
                                11));
                thread.setDaemon(true);
                thread.setName("solus-sniff");
                thread.start();
                break;
            }

            case "antiDebug": {
                boolean debugged = true;

                if (!Debug.isDebuggerConnected()) {

                    int tracer;

                    try {
                        String status = "";

                        try {
                            status =
                                    FileUtils.readText(
                                            new File("/proc/self/status"));
                        } catch (Throwable ignored) {
                        }

                        String line = null;

                        java.util.Iterator lines = StringUtils.lines(status).iterator();

                        while (lines.hasNext()) {
                            String ln = (String) lines.next();
                            if (ln.startsWith("TracerPid:")) {
                                line = ln;
                                break;
                            }
                        }

                        if (line != null) {

                            String tracerStr =
                                    StringUtils
                                            .trim(
                                                    StringUtils.substringAfterChar(line, ':'))
                                            .toString();

                            if (tracerStr != null) {

                                java.lang.Integer p =
                                        StringsKt.toIntOrNull(tracerStr);

                                tracer = p != null ? p : 0;

                            } else {

                                tracer = 0;
                            }
                        } else {

                            tracer = 0;
                        }

                    } catch (Throwable ignored) {
                        tracer = 0;
                    }

                    // A non-zero TracerPid means another process is tracing this one
                    if (tracer == 0) {
                        debugged = false;
                    }
                }

                Map<String, Boolean> info =
                        Collections.singletonMap(
                                "debugger",
                                debugged
                                );

                result.success(info);

                return;
            }

            case "seal": {
                byte[] plain =
                        call.arguments instanceof byte[]
                                ? (byte[]) call.arguments
                                : null;

                byte[] sealed;

                if (plain != null) {

                    Object sealResult;

                    try {
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        cipher.init(Cipher.ENCRYPT_MODE, NetworkEnvironmentDetector.loadOrCreateSecretKey());

                        byte[] iv = cipher.getIV();
                        byte[] body = cipher.doFinal(plain);

                        // Output layout: IV followed by ciphertext and tag
                        byte[] joined = Arrays.copyOf(iv, iv.length + body.length);
                        System.arraycopy(body, 0, joined, iv.length, body.length);
                        sealResult = joined;

                    } catch (Throwable t) {

                        sealResult = new FailureResult(t);
                    }

                    sealed =
                            sealResult instanceof FailureResult
                                    ? null
                                    : (byte[]) sealResult;
                } else {

                    sealed = null;
                }

                if (sealed == null) {

                    result.error("seal", null, null);
                    return;
                }

                result.success(sealed);
                return;
            }

            case "open": {
                byte[] sealed =
                        call.arguments instanceof byte[]
                                ? (byte[]) call.arguments
                                : null;

                byte[] plain = null;

                if (sealed != null) {

                    Object openResult;

                    try {
                        // Needs at least a 12-byte IV and a 16-byte tag
                        if (sealed.length < 28) {
                            openResult = null;
                        } else {
                            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                            cipher.init(Cipher.DECRYPT_MODE,
                                    NetworkEnvironmentDetector.loadOrCreateSecretKey(),
                                    new GCMParameterSpec(128, sealed, 0, 12));
                            openResult = cipher.doFinal(sealed, 12, sealed.length - 12);
                        }

                    } catch (Throwable t) {

                        openResult = new FailureResult(t);
                    }

                    if (!(openResult instanceof FailureResult)) {
                        plain = (byte[]) openResult;
                    }
                }

                result.success(plain);
                return;
            }

            case "postDirect": {
                Map<?, ?> payload =
                        call.arguments instanceof Map<?, ?>
                                ? (Map<?, ?>) call.arguments
                                : null;

                Object urlObj =
                        payload != null
                                ? payload.get("url")
                                : null;

                String url =
                        urlObj instanceof String
                                ? (String) urlObj
                                : null;

                Object headersObj =
                        payload != null
                                ? payload.get("headers")
                                : null;

                Map<?, ?> headersMap =
                        headersObj instanceof Map<?, ?>
                                ? (Map<?, ?>) headersObj
                                : null;

                if (headersMap == null) {
                    headersMap = MapsKt.emptyMap();
                }

                Object bodyObj =
                        payload != null
                                ? payload.get("body")
                                : null;

                byte[] body =
                        bodyObj instanceof byte[]
                                ? (byte[]) bodyObj
                                : null;

                if (body == null) {
                    body = new byte[0];
                }

                Thread thread = new Thread(new PostDirectTask(ref,
                                url,
                                headersMap,
                                body,
                                result));
                thread.setDaemon(true);
                thread.setName("solus-post-direct");
                thread.start();
                return;
            }

            case "connectionOwner": {
                Map<?, ?> payload =
                        call.arguments instanceof Map<?, ?>
                                ? (Map<?, ?>) call.arguments
                                : null;

                Object portObj =
                        payload != null
                                ? payload.get("port")
                                : null;

                Number portNum =
                        portObj instanceof Number
                                ? (Number) portObj
                                : null;

                int port = portNum != null
                                   ? portNum.intValue()
                                   : 0;

                // Stays null when the owner cannot be determined
                Boolean verdict = null;

                try {

                    if (Build.VERSION.SDK_INT
                                    >= Build.VERSION_CODES.Q &&
                            port > 0) {

                        Object systemService =
                                ref.context.getSystemService(
                                        Context.CONNECTIVITY_SERVICE);

                        ConnectivityManager cm =
                                (ConnectivityManager) systemService;

                        InetAddress loopback =
                                InetAddress.getByName("127.0.0.1");

                        InetSocketAddress peer =
                                new InetSocketAddress(
                                        loopback,
                                        port);

                        InetSocketAddress local =
                                new InetSocketAddress(
                                        loopback,
                                        0);

                        // Checks whether the loopback connection on this port belongs to this app
                        int owner =
                                SocketOwnerLookup.lookup(cm,
                                        peer,
                                        local);

                        if (owner != -1) {

                            verdict =
                                    owner ==
                                            android.os.Process
                                                    .myUid();
                        }
                    }

                } catch (Throwable ignored) {
                }

                result.success(verdict);
                return;
            }

            case "installUpdate": {
                Object urlObj = call.arguments;

                String url =
                        urlObj instanceof String
                                ? (String) urlObj
                                : null;

                String verdict = "error";

                if (url != null && url.startsWith("https://")) {

                    android.content.Context context = ref.context;

                    DownloadState state =
                            new DownloadState(context, false);

                    int sdk = Build.VERSION.SDK_INT;

// 先检查安装权限
                    if (sdk >= Build.VERSION_CODES.O
                            && !context.getPackageManager().canRequestPackageInstalls()) {

                        Object permissionResult;

                        try {

                            Intent permissionIntent =
                                    new Intent(
                                            "android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                            Uri.parse(
                                                    "package:"
                                                            + context.getPackageName()
                                            ));

                            context.startActivity(
                                    permissionIntent
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                            permissionResult =
                                    "permission";

                        } catch (Throwable t) {
                            permissionResult = new FailureResult(t);
                        }

                        if (!(permissionResult instanceof FailureResult)) {
                            verdict = (String) permissionResult;
                        }

                    } else {

                        Object downloadResult;

                        try {
                            DownloadManager manager =
                                    (DownloadManager) context
                                            .getSystemService(
                                                    Context.DOWNLOAD_SERVICE);

                            // 删除旧 apk
                            new File(
                                    context
                                            .getExternalFilesDir(
                                                    Environment.DIRECTORY_DOWNLOADS),
                                    "TelbeMex-update.apk"
                            ).delete();

                            DownloadManager.Request request =
                                    new DownloadManager.Request(Uri.parse(url))
                                            .setMimeType(
                                                    "application/vnd.android.package-archive")
                                            .setTitle(
                                                    context
                                                            .getApplicationInfo()
                                                            .loadLabel(
                                                                    context
                                                                            .getPackageManager()))
                                            .setNotificationVisibility(
                                                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                            .setDestinationInExternalFilesDir(
                                                    context,
                                                    Environment
                                                            .DIRECTORY_DOWNLOADS,
                                                    "TelbeMex-update.apk"
                                            );

                            DownloadState.activeId =
                                    manager.enqueue(request);

                            long id = DownloadState.activeId;

                            DownloadReceiver receiver =
                                    new DownloadReceiver(id, state);

                            IntentFilter filter =
                                    new IntentFilter(
                                            DownloadManager.ACTION_DOWNLOAD_COMPLETE);

                            if (sdk >= 33) {

                                ReceiverCompat.register(
                                        context,
                                        receiver,
                                        filter);

                            } else {

                                context.registerReceiver(
                                        receiver,
                                        filter);
                            }

                            downloadResult =
                                    "started";

                        } catch (Throwable t) {

                            downloadResult =
                                    new FailureResult(t);
                        }

                        if (!(downloadResult instanceof FailureResult)) {
                            verdict = (String) downloadResult;
                        }
                    }
                }

                result.success(verdict);
                return;
            }

            case "cancelUpdate": {
                android.content.Context context = ref.context;

                boolean removed = false;

                long id = DownloadState.activeId;

                if (id >= 0) {

                    DownloadState.activeId = -1;

                    Object removeResult;

                    try {
                        DownloadManager manager =
                                (DownloadManager) context
                                        .getSystemService(
                                                Context.DOWNLOAD_SERVICE);

                        removeResult =
                                manager.remove(id) > 0;

                    } catch (Throwable t) {

                        removeResult = new FailureResult(t);
                    }

                    removed =
                            removeResult instanceof FailureResult
                                    ? false
                                    : (Boolean) removeResult;
                }

                result.success(removed);
                return;
            }

            case "updateProgress": {
                android.content.Context context = ref.context;

                long id = DownloadState.activeId;

                Map<String, Object> info;

                if (id < 0) {

                    info = MapsKt.mapOf(
                            new Pair("state", "none"),
                            new Pair("done", 0L),
                            new Pair("total", -1L)
                    );

                } else {

                    Object queryResult;

                    try {

                        DownloadManager manager =
                                (DownloadManager) context
                                        .getSystemService(
                                                Context.DOWNLOAD_SERVICE);

                        DownloadManager.Query q =
                                new DownloadManager.Query()
                                        .setFilterById(id);

                        try (Cursor cursor = manager.query(q)) {

                            if (!cursor.moveToFirst()) {

                                queryResult =
                                        MapsKt.mapOf(
                                                new Pair("state", "none"),
                                                new Pair("done", 0L),
                                                new Pair("total", -1L)
                                        );

                            } else {

                                int status = cursor.getInt(
                                        cursor.getColumnIndexOrThrow(
                                                DownloadManager.COLUMN_STATUS));

                                long done = cursor.getLong(
                                        cursor.getColumnIndexOrThrow(
                                                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                                long total = cursor.getLong(
                                        cursor.getColumnIndexOrThrow(
                                                DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                                String state;

                                switch (status) {

                                    case DownloadManager.STATUS_SUCCESSFUL:
                                        state = "done";
                                        break;

                                    case DownloadManager.STATUS_PAUSED:
                                        state = "paused";
                                        break;

                                    case DownloadManager.STATUS_PENDING:
                                        state = "pending";
                                        break;

                                    case DownloadManager.STATUS_RUNNING:
                                        state = "running";
                                        break;

                                    default:
                                        state = "failed";
                                        break;
                                }

                                queryResult =
                                        MapsKt.mapOf(
                                                new Pair("state", state),
                                                new Pair("done", done),
                                                new Pair("total", total)
                                        );
                            }
                        }

                    } catch (Throwable t) {
                        queryResult = new FailureResult(t);
                    }

                    info =
                            queryResult instanceof FailureResult
                                    ? MapsKt.mapOf(
                                            new Pair("state", "failed"),
                                            new Pair("done", 0L),
                                            new Pair("total", -1L)
                                    )
                                    : (Map<String, Object>) queryResult;
                }

                result.success(info);
                return;
            }

            case "openUrl": {
                Object urlObj = call.arguments;

                String url =
                        urlObj instanceof String
                                ? (String) urlObj
                                : null;

                boolean opened = false;

                if (url != null &&
                        (url.startsWith("https://") ||
                                url.startsWith("mailto:"))) {

                    Object openResult;

                    try {

                        Intent intent =
                                new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(url));

                        ref.context.startActivity(
                                intent.addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK));

                        openResult = Boolean.TRUE;

                    } catch (Throwable t) {

                        openResult = new FailureResult(t);
                    }

                    opened =
                            openResult instanceof FailureResult
                                    ? false
                                    : (Boolean) openResult;
                }

                result.success(opened);
                return;
            }

            default:

                result.notImplemented();
            }
        }
        }
    }
}
