package unnamed;

import static org.junit.Assert.*;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J16: CameraX transforms, ratio order, completer, high-speed session; ML Kit's scanner over ZXing. */
@RunWith(RobolectricTestRunner.class)
public class CameraPiecesTest {
    @Test
    public void transformsMapRectanglesAndRotations() {
        Matrix m = ImageTransforms.createTransformMatrix(new RectF(0, 0, 4, 3), new RectF(0, 0, 3, 4), 90, false);
        float[] corner = {0, 0};
        m.mapPoints(corner);
        assertArrayEquals(new float[] {3, 0}, corner, 1e-4f);
        assertEquals(90, ImageTransforms.getRotationDegrees(m));
        assertFalse(ImageTransforms.isMirrored(m));
        assertTrue(ImageTransforms.isMirrored(
                ImageTransforms.createTransformMatrix(new RectF(0, 0, 4, 3), new RectF(0, 0, 4, 3), 0, true)));
        assertEquals(new Size(3, 4), ImageTransforms.rotateSize(-90, new Size(4, 3)));
        assertThrows(IllegalArgumentException.class, () -> ImageTransforms.rotateSize(45, new Size(4, 3)));
        assertTrue(ImageTransforms.isAspectRatioCompatible(new Size(4, 3), new Size(16, 9)));
        assertFalse(ImageTransforms.isAspectRatioCompatible(new Size(400, 300), new Size(1600, 900)));
    }

    @Test
    public void ratiosCoveringTheTargetComeFirstSmallestFirst() {
        List<Rational> ratios = new ArrayList<>(Arrays.asList(
                new Rational(1, 1), new Rational(2, 1), new Rational(4, 3), new Rational(16, 9)));
        ratios.sort(new AspectRatioComparator(new Rational(16, 9), null));
        assertEquals(Arrays.asList(new Rational(16, 9), new Rational(4, 3), new Rational(2, 1), new Rational(1, 1)), ratios);
    }

    @Test
    public void completerCompletesOnce() throws Exception {
        CompleterFuture[] held = new CompleterFuture[1];
        PendingFuture future = FutureAdapter.getFuture(c -> {
            held[0] = c;
            return "tag";
        });
        assertEquals("tag", held[0].value);
        assertTrue(held[0].trySetValue("a"));
        assertFalse(held[0].trySetValue("b"));
        assertFalse(held[0].setException(new Exception()));
        assertEquals("a", future.get());

        PendingFuture cancelled = FutureAdapter.getFuture(c -> held[0] = c);
        boolean[] told = {false};
        held[0].taskHandle.addListener(() -> told[0] = true, DirectRunner.INSTANCE);
        assertTrue(cancelled.cancel(true));
        assertTrue(told[0]);
        assertFalse(held[0].trySetValue("late"));
    }

    @Test
    public void highSpeedSessionUsesEverySurfaceOfTheMap() {
        Surface a = new Surface(new SurfaceTexture(1));
        Surface b = new Surface(new SurfaceTexture(2));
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

        camera.closed = true;
        assertSame(SessionResults.failed, factory.createSession(camera, map, state));
        assertTrue(state.failed);
    }

    @Test
    public void scannerReadsAQrCodeFromACameraFrame() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("hello J16", BarcodeFormat.QR_CODE, 120, 120);
        byte[] luma = new byte[120 * 120];
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                luma[y * 120 + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        PendingTaskImpl task = (PendingTaskImpl) new BarcodeScanner().process(
                InputImage.fromMediaImage(new FrameImage(120, 120, luma), 90));
        List<Object> found = new ArrayList<>();
        task.addSuccessListener(Runnable::run, found::add);
        Barcode barcode = (Barcode) ((List) found.get(0)).get(0);
        assertEquals("hello J16", barcode.getRawValue());
        assertEquals("QR_CODE", barcode.getFormat());

        PendingTaskImpl empty = (PendingTaskImpl) new BarcodeScanner().process(
                InputImage.fromMediaImage(new FrameImage(120, 120, new byte[120 * 120]), 0));
        found.clear();
        empty.addSuccessListener(Runnable::run, found::add);
        assertEquals(Arrays.asList(new ArrayList<>()), found);
    }
}
