// Stand-in for mobile_scanner's success listener: reports the frame's barcodes, then ends the frame.
package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class ScanResultHandler implements SuccessHandler {
    public final ScannerController scanner;
    public final ImageFrame frame;
    public final InputImage image;
    public final AtomicBoolean finished;
    public final Ref.ObjectRef bitmap;

    public ScanResultHandler(ScannerController scanner, ImageFrame frame, InputImage image, AtomicBoolean finished, Ref.ObjectRef bitmap) {
        this.scanner = scanner;
        this.frame = frame;
        this.image = image;
        this.finished = finished;
        this.bitmap = bitmap;
    }

    @Override
    public void handle(Object data) {
        List<Map<String, Object>> barcodes = new ArrayList<>();
        for (Object item : (List) data) {
            Barcode barcode = (Barcode) item;
            // Keeps only rawValue and format; mobile_scanner's map also carries corners and
            // displayValue.
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("rawValue", barcode.getRawValue());
            map.put("format", barcode.getFormat());
            barcodes.add(map);
        }
        if (!barcodes.isEmpty()) {
            scanner.resultCallback.onScan(barcodes, image.getWidth(), image.getHeight());
        }
        ScannerController.finish(finished, bitmap, frame);
    }
}
