/*
 * Adapts a camera2 CaptureFailure to CaptureResult. It copies the failure reason and the
 * image-captured flag at construction, and unwrap returns the original failure only when asked for
 * the CaptureFailure type.
 */
package unnamed;

import android.hardware.camera2.CaptureFailure;

/** A capture failure result. */
public final class CaptureFailureResult implements CaptureResult {
  public final CaptureFailure captureFailure;
  public final int reason;
  public final boolean imageCaptured;

  public CaptureFailureResult(
      CaptureRequest captureRequest,
      CaptureFailure captureFailure) {
    // getClass() works as a null check, so a null request throws here. The request itself is not
    // stored.
    captureRequest.getClass();
    this.captureFailure = captureFailure;

    captureFailure.getFrameNumber();
    this.reason = captureFailure.getReason();
    this.imageCaptured = captureFailure.wasImageCaptured();
  }

  @Override
  public final boolean wasImageCaptured() {
    return imageCaptured;
  }

  @Override
  public final int getReason() {
    return reason;
  }

  @Override
  public final Object unwrap(KeyClass key) {
    if (key.equals(TypeUtil.forClass(CaptureFailure.class))) {
      return captureFailure;
    }
    return null;
  }
}
