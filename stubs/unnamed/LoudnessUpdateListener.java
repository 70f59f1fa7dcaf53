// Stands in for media3 LoudnessCodecController's update listener: codec parameters go through unchanged.
package unnamed;

import android.media.LoudnessCodecController;

public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final Object holder;

    public LoudnessUpdateListener(Object holder) {
        this.holder = holder;
    }
}
