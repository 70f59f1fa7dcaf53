package unnamed;

import android.app.PictureInPictureParams;

/** API 26 wrapper for the picture-in-picture parameters builder. */
public final class PipParamsBuilders {
    public static PictureInPictureParams.Builder newBuilder() {
        // The Builder class exists only from API 26, so callers must check the level first.
        return new PictureInPictureParams.Builder();
    }
}
