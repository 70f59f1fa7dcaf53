package unnamed;

import android.app.PictureInPictureParams;

/** API 31 wrapper for picture-in-picture auto-enter. */
public final class PipAutoEnterCompat {
    public static void setAutoEnterEnabled(PictureInPictureParams.Builder builder, boolean enabled) {
        // Call only on API 31 or later, because the method does not exist before then.
        builder.setAutoEnterEnabled(enabled);
    }
}
