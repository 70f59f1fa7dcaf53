// Stand-in for CameraX's ImageProxy: a camera frame with its info; counts how often it is closed.
package unnamed;

import android.media.Image;

public class CapturedImage {
    public final Image image;
    public final ImageMetadata info;
    public int closeCount;

    public CapturedImage(Image image, ImageMetadata info) {
        this.image = image;
        this.info = info;
    }

    public Image getImage() {
        return image;
    }

    public ImageMetadata getImageInfo() {
        return info;
    }

    public void close() {
        closeCount++;
        if (image != null) {
            image.close();
        }
    }
}
