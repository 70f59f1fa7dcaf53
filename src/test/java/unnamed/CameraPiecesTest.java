package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.os.Looper;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CameraX transforms, ratio order, completer, high-speed session; ML Kit's scanner over ZXing. */
@RunWith(RobolectricTestRunner.class)
public class CameraPiecesTest {
    @Test
    public void transformsMapRectanglesAndRotations() {
        // A 90-degree turn maps a 4×3 rectangle into a 3×4 one: the top-left corner (0, 0) lands
        // at (3, 0).
        Matrix m = ImageTransforms.createTransformMatrix(new RectF(0, 0, 4, 3), new RectF(0, 0, 3, 4), 90, false);
        float[] corner = {0, 0};
        m.mapPoints(corner);
        assertArrayEquals(new float[] {3, 0}, corner, 1e-4f);
        assertEquals(90, ImageTransforms.getRotationDegrees(m));
        assertFalse(ImageTransforms.isMirrored(m));
        assertTrue(ImageTransforms.isMirrored(
                ImageTransforms.createTransformMatrix(new RectF(0, 0, 4, 3), new RectF(0, 0, 4, 3), 0, true)));
        // -90 swaps the sides just as 90 does: 4×3 becomes 3×4.
        assertEquals(new Size(3, 4), ImageTransforms.rotateSize(-90, new Size(4, 3)));
        // Only multiples of 90 are accepted; 45 throws.
        assertThrows(IllegalArgumentException.class, () -> ImageTransforms.rotateSize(45, new Size(4, 3)));
        // The answer depends on the sizes, not just the ratio: 4×3 passes against 16×9, but
        // 400×300, the same ratio, fails against 1600×900.
        assertTrue(ImageTransforms.isAspectRatioCompatible(new Size(4, 3), new Size(16, 9)));
        assertFalse(ImageTransforms.isAspectRatioCompatible(new Size(400, 300), new Size(1600, 900)));
    }

    @Test
    public void ratiosCoveringTheTargetComeFirstSmallestFirst() {
        List<Rational> ratios = new ArrayList<>(Arrays.asList(
                new Rational(1, 1), new Rational(2, 1), new Rational(4, 3), new Rational(16, 9)));
        // With a 16:9 target and a null second argument, the order is 16:9, 4:3, 2:1, 1:1.
        ratios.sort(new AspectRatioComparator(new Rational(16, 9), null));
        assertEquals(Arrays.asList(new Rational(16, 9), new Rational(4, 3), new Rational(2, 1), new Rational(1, 1)), ratios);
    }

    @Test
    public void completerCompletesOnce() throws Exception {
        // A one-element array lets the lambda hand the completer out to the test.
        CompleterFuture[] held = new CompleterFuture[1];
        ListenableFuture future = FutureAdapter.getFuture(c -> {
            held[0] = c;
            return "tag";
        });
        // The attach lambda's return value, "tag", becomes the completer's value field.
        assertEquals("tag", held[0].value);
        assertTrue(held[0].trySetValue("a"));
        // Only the first outcome counts: a later value or exception is refused with false.
        assertFalse(held[0].trySetValue("b"));
        assertFalse(held[0].setException(new Exception()));
        assertEquals("a", future.get());

        ListenableFuture cancelled = FutureAdapter.getFuture(c -> held[0] = c);
        boolean[] told = {false};
        // The listener runs on DirectRunner, so it has already run when cancel returns.
        held[0].taskHandle.addListener(() -> told[0] = true, DirectRunner.INSTANCE);
        assertTrue(cancelled.cancel(true));
        assertTrue(told[0]);
        // Once cancelled, the completer refuses any value.
        assertFalse(held[0].trySetValue("late"));
    }

    @Test
    public void highSpeedSessionUsesEverySurfaceOfTheMap() {
        // Two separate textures, so a and b are distinct surfaces.
        Surface a = new Surface(new SurfaceTexture(1));
        Surface b = new Surface(new SurfaceTexture(2));
        // The LinkedHashMap keeps preview before video, and the session's surface list follows
        // that order.
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("preview", a);
        map.put("video", b);
        SessionConfig config = new SessionConfig("hs");
        HighSpeedSessionFactory factory = new HighSpeedSessionFactory(config, new SessionDependency() {});
        CameraDeviceHandle camera = new CameraDeviceHandle("0");
        SessionState state = new SessionState(config);

        SessionCreated created = (SessionCreated) factory.createSession(camera, map, state);
        assertEquals(Arrays.asList(a, b), camera.sessionSurfaces);
        assertEquals(map, created.captureConfig.surfaces);
        assertSame(config, created.captureConfig.sessionConfig);
        assertFalse(state.failed);

        // A closed camera makes createSession return the shared SessionResults.failed and mark the
        // state failed.
        camera.closed = true;
        assertSame(SessionResults.failed, factory.createSession(camera, map, state));
        assertTrue(state.failed);
    }

    @Test
    public void scannerReadsAQrCodeFromACameraFrame() throws Exception {
        PendingTaskImpl task = (PendingTaskImpl) new BarcodeScanner().process(
                InputImage.fromMediaImage(qrFrame("hello QR", false).image, 90));
        List<Object> found = new ArrayList<>();
        task.addSuccessListener(Runnable::run, found::add);
        Barcode barcode = (Barcode) ((List) found.get(0)).get(0);
        assertEquals("hello QR", barcode.getRawValue());
        assertEquals("QR_CODE", barcode.getFormat());

        PendingTaskImpl empty = (PendingTaskImpl) new BarcodeScanner().process(
                InputImage.fromMediaImage(new FrameImage(120, 120, new byte[120 * 120]), 0));
        found.clear();
        empty.addSuccessListener(Runnable::run, found::add);
        assertEquals(Arrays.asList(new ArrayList<>()), found);
    }

    private static CapturedImage qrFrame(String text, boolean inverted) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 120, 120);
        byte[] luma = new byte[120 * 120];
        for (int i = 0; i < luma.length; i++) {
            // i % 120 is the column and i / 120 the row; set modules become 0 and unset ones 255,
            // and inverted swaps the two.
            luma[i] = (byte) (code.get(i % 120, i / 120) != inverted ? 0 : 255);
        }
        return new CapturedImage(new FrameImage(120, 120, luma), null);
    }

    @Test
    public void zoomRangeAndCentredCropWithClamps() {
        Map<CameraCharacteristics.Key, Object> chars = new HashMap<>();
        Rect sensor = new Rect(0, 0, 4000, 3000);
        chars.put(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, sensor);
        chars.put(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f);
        LoadResultHolder zoom = new LoadResultHolder(new CameraProperties(new CameraMetadataImpl("0", chars)));
        // Before any zoom: ratio 1, maximum 8 from the characteristics, and the whole sensor
        // visible.
        assertEquals(1f, zoom.getZoom(), 0);
        assertEquals(8f, zoom.getScale(), 0);
        assertEquals(sensor, zoom.getVisibleRect());

        ZoomPoint camera = new ZoomPoint();
        // At 2× the crop is the centred half: for a 4000×3000 sensor, 2000×1500 starting at (1000,
        // 750).
        Rect crop = new Rect(1000, 750, 3000, 2250);
        assertEquals(crop, zoom.createZoomAnimation(2f, camera).parameters.get(CaptureRequest.SCALER_CROP_REGION));
        assertEquals(crop, zoom.getVisibleRect());
        // A pan right after a zoom carries no request parameters.
        assertTrue(zoom.createPanAnimation(camera).parameters.isEmpty());

        // Zoom 0 is clamped, so the crop goes back to the whole sensor.
        assertEquals(sensor, zoom.createZoomAnimation(0f, camera).parameters.get(CaptureRequest.SCALER_CROP_REGION));
        // The map is changed after construction and getScale reflects it; a maximum of 0 is read
        // as 1.
        chars.put(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 0f);
        assertEquals(1f, zoom.getScale(), 0);
    }

    @Test
    public void analyzerReportsCodesAndThrottlesAtNormalSpeed() throws Exception {
        List<String> scans = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        ScannerController scanner = new ScannerController(
                (codes, w, h) -> scans.add(codes.get(0).get("rawValue") + " " + w), errors::add);
        DartPigeonHandler analyzer = new DartPigeonHandler(19, new DartPigeonHandler(0, scanner));
        CapturedImage first = qrFrame("hello QR", false);
        CapturedImage skipped = qrFrame("skipped", false);
        analyzer.analyzeImage(new ImageFrame(first, new ImageMetadata(0)));
        // This second frame comes straight after the first at normal speed and is dropped, though
        // it is still closed (see closeCount below).
        analyzer.analyzeImage(new ImageFrame(skipped, new ImageMetadata(0)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("hello QR 120"), scans);

        // Moving the main looper 250 ms ahead lets the next frame through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // With bitmap conversion on, an inverted code is still read.
        scanner.useBitmap = true;
        CapturedImage inverted = qrFrame("inverted", true);
        analyzer.analyzeImage(new ImageFrame(inverted, new ImageMetadata(90)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("hello QR 120", "inverted 120"), scans);
        // Every frame is closed exactly once, whether analysed or dropped.
        assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(first.closeCount, skipped.closeCount, inverted.closeCount));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void failuresGoToTheErrorCallbackAndCloseTheFrameOnce() {
        List<String> errors = new ArrayList<>();
        ScannerController scanner = new ScannerController((codes, w, h) -> fail(), errors::add);
        // UNRESTRICTED means no throttle: both frames below reach the scanner.
        scanner.detectionSpeed = DetectionSpeed.UNRESTRICTED;
        DartPigeonHandler analyzer = new DartPigeonHandler(0, scanner);
        // 10 bytes cannot hold a 120×120 frame, so scanning fails with the crop message.
        CapturedImage unreadable = new CapturedImage(new FrameImage(120, 120, new byte[10]), null);
        analyzer.analyzeImage(new ImageFrame(unreadable, new ImageMetadata(0)));
        shadowOf(Looper.getMainLooper()).idle();
        // The converter's failure is reported through its message, and the frame is still closed.
        scanner.imageConverter = (image, rotation) -> {
            throw new IllegalStateException("no planes");
        };
        CapturedImage unconverted = new CapturedImage(new FrameImage(1, 1, new byte[1]), null);
        analyzer.analyzeImage(new ImageFrame(unconverted, new ImageMetadata(0)));
        // An exception with no message is reported as its class name.
        new DartPigeonHandler(0, scanner.errorCallback).onFailure(new Exception());
        assertEquals(Arrays.asList("Crop rectangle does not fit within image data.", "no planes",
                "java.lang.Exception"), errors);
        assertEquals(1, unreadable.closeCount);
        assertEquals(1, unconverted.closeCount);
    }

    /**
     * These frames carry no image, only the capture state the ring judges them by.
     */
    private static CapturedImage zslFrame(FocusState af, ExposureState ae, AutoFocusState awb) {
        return new CapturedImage(null, new CameraCaptureInfo(0, new CaptureState(af, ae, awb)));
    }

    @Test
    public void zslRingKeepsTheThreeNewestConvergedFrames() {
        ImageAnalyzerHolder zsl = new ImageAnalyzerHolder();
        ImageSource reader = new ImageSource();
        reader.listener = new TaggedHandler(0, zsl);
        FocusState locked = FocusState.LOCKED_FOCUSED;
        FocusState passive = FocusState.PASSIVE_FOCUSED;
        ExposureState ae = ExposureState.CONVERGED;
        AutoFocusState awb = AutoFocusState.CONVERGED;
        CapturedImage[] good = {zslFrame(locked, ae, awb), zslFrame(passive, ae, awb), zslFrame(locked, ae, awb),
            zslFrame(passive, ae, awb)};
        CapturedImage[] bad = {zslFrame(FocusState.SCANNING, ae, awb), zslFrame(locked, ExposureState.SEARCHING, awb),
            zslFrame(passive, ae, AutoFocusState.METERING), new CapturedImage(null, new ImageMetadata(0))};
        // Good frames are mixed with bad ones; bad[3] carries plain ImageMetadata instead of
        // capture info.
        for (CapturedImage frame : Arrays.asList(good[0], bad[0], good[1], bad[1], bad[2], bad[3], good[2], good[3])) {
            reader.offer(frame);
        }
        // The ring keeps the newest three good frames, newest first; good[0] is pushed out and
        // closed, and every bad frame is closed at once.
        assertEquals(Arrays.asList(good[3], good[2], good[1]), new ArrayList<>(zsl.queue.pending));
        assertEquals(Arrays.asList(1, 0, 0, 0, 1, 1, 1, 1), Arrays.asList(good[0].closeCount, good[1].closeCount,
                good[2].closeCount, good[3].closeCount, bad[0].closeCount, bad[1].closeCount, bad[2].closeCount,
                bad[3].closeCount));
    }
}
