// Stand-in for CameraX's ImageProxy.toBitmap: the frame's luminance as a grey bitmap.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;

import java.nio.ByteBuffer;

public final class FrameConverter {
    public static Bitmap toBitmap(ImageFrame frame) {
        Image image = frame.imageProxy.getImage();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Only the first (luma) plane is read, so the bitmap is grey; CameraX converts the
                // full YUV image to colour.
                int luma = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xff;
                pixels[y * width + x] = Color.rgb(luma, luma, luma);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
