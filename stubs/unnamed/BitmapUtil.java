// Stand-in for mobile_scanner's invertBitmapColors: a copy with each colour channel inverted.
package unnamed;

import android.graphics.Bitmap;

public final class BitmapUtil {
    public static Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] ^= 0x00ffffff;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
