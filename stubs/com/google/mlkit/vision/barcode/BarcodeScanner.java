// Stand-in for ML Kit's BarcodeScanner: finds barcodes with ZXing and answers through a task.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PendingTask;
import unnamed.PendingTaskImpl;

public class BarcodeScanner {
    /** The task ends with the list of barcodes found (empty if none), or with the error reading the image. */
    public PendingTask process(InputImage image) {
        PendingTaskImpl task = new PendingTaskImpl();
        List<Barcode> found = new ArrayList<>();
        try {
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            // rotationDegrees is ignored here, unlike ML Kit, which rotates the image by it before
            // scanning.
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(luminance(image)));
            for (Result result : new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap)) {
                found.add(new Barcode(result.getText(), result.getBarcodeFormat().name()));
            }
        } catch (NotFoundException e) {
            // No barcode in the image: an empty list.
        } catch (RuntimeException e) {
            task.setException(e);
            return task;
        }
        task.setResult(found);
        return task;
    }

    private static LuminanceSource luminance(InputImage image) {
        if (image.bitmap != null) {
            Bitmap bitmap = image.bitmap;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        // The first plane of a camera image is its luminance.
        Image.Plane plane = image.mediaImage.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        int stride = plane.getRowStride();
        int height = image.getHeight();
        return new PlanarYUVLuminanceSource(data, stride, data.length / stride, 0, 0, image.getWidth(), height, false);
    }
}
