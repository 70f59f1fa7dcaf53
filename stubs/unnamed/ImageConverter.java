// Stand-in for ML Kit's InputImage.fromMediaImage as the scanner holds it.
package unnamed;

import android.media.Image;

public interface ImageConverter {
    Object convert(Image image, int rotationDegrees);
}
