/*
 * Holds one immutable set of camera feature choices (mode, bit depth, video capture,
 * stabilisation, high-speed and feature-combination flags, and a target frame-rate range with its
 * strictness) and compares by value. The constructor rejects a null stabilisation mode or
 * frame-rate range. copy builds a variant that changes only the feature-combination query flag
 * and, depending on a mask bit, the frame-rate range. equals and hashCode use the same ten fields,
 * so equal settings can serve as map keys or set members.
 */
package unnamed;

import android.util.Range;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureSettings {
    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean hasVideoCapture;

    public final VideoStabilizationMode videoStabilization;
    public final boolean isVideoStabilized;
    public final boolean isHighSpeedOn;
    public final boolean isFeatureComboInvocation;
    public final boolean requiresFeatureComboQuery;

    /**
     * An android.util.Range, compared through its own equals rather than by reference.
     */
    public final Range targetFpsRange;
    public final boolean isStrictFpsRequired;

    public FeatureSettings(
            int cameraMode,
            int requiredMaxBitDepth,
            boolean hasVideoCapture,
            VideoStabilizationMode videoStabilization,
            boolean isVideoStabilized,
            boolean isHighSpeedOn,
            boolean isFeatureComboInvocation,
            boolean requiresFeatureComboQuery,
            Range targetFpsRange,
            boolean isStrictFpsRequired) {
        // Dereferencing throws NullPointerException for a null mode or range before any field is
        // set.
        videoStabilization.getClass();
        targetFpsRange.getClass();
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.hasVideoCapture = hasVideoCapture;
        this.videoStabilization = videoStabilization;
        this.isVideoStabilized = isVideoStabilized;
        this.isHighSpeedOn = isHighSpeedOn;
        this.isFeatureComboInvocation = isFeatureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        this.targetFpsRange = targetFpsRange;
        this.isStrictFpsRequired = isStrictFpsRequired;
    }

    /**
     * Every field except requiresFeatureComboQuery and the frame-rate range comes from obj;
     * requiresFeatureComboQuery always comes from the argument, whatever the mask.
     */
    public static FeatureSettings copy(
            FeatureSettings obj,
            boolean requiresFeatureComboQuery,
            Range targetFpsRange,
            int mask) {
        int cameraMode = obj.cameraMode;
        int requiredMaxBitDepth = obj.requiredMaxBitDepth;
        boolean hasVideoCapture = obj.hasVideoCapture;
        VideoStabilizationMode videoStabilization = obj.videoStabilization;
        boolean isVideoStabilized = obj.isVideoStabilized;
        boolean isHighSpeedOn = obj.isHighSpeedOn;
        boolean isFeatureComboInvocation = obj.isFeatureComboInvocation;
        // Bit 256 of mask keeps obj's range: mask 256 ignores the argument, which may then be
        // null, while mask 0 uses the argument.
        Range fpsRange = (mask & 256) != 0 ? obj.targetFpsRange : targetFpsRange;
        boolean isStrictFpsRequired = obj.isStrictFpsRequired;
        // With bit 256 clear, a null range argument fails here rather than inside the constructor.
        videoStabilization.getClass();
        fpsRange.getClass();

        return new FeatureSettings(
                cameraMode,
                requiredMaxBitDepth,
                hasVideoCapture,
                videoStabilization,
                isVideoStabilized,
                isHighSpeedOn,
                isFeatureComboInvocation,
                requiresFeatureComboQuery,
                fpsRange,
                isStrictFpsRequired);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FeatureSettings) {
                FeatureSettings settings = (FeatureSettings) other;
                // Compares all ten fields: the stabilisation mode by reference and the range
                // through Intrinsics.areEqual.
                if (this.cameraMode == settings.cameraMode
                        && this.requiredMaxBitDepth == settings.requiredMaxBitDepth
                        && this.hasVideoCapture == settings.hasVideoCapture
                        && this.videoStabilization == settings.videoStabilization
                        && this.isVideoStabilized == settings.isVideoStabilized
                        && this.isHighSpeedOn == settings.isHighSpeedOn
                        && this.isFeatureComboInvocation == settings.isFeatureComboInvocation
                        && this.requiresFeatureComboQuery == settings.requiresFeatureComboQuery
                        && Intrinsics.areEqual(this.targetFpsRange, settings.targetFpsRange)
                        && this.isStrictFpsRequired == settings.isStrictFpsRequired) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in a fixed order, covering the same fields as equals
        // so equal objects hash alike.
        int result = Integer.hashCode(this.cameraMode);
        result = result * 31 + Integer.hashCode(this.requiredMaxBitDepth);
        result = result * 31 + Boolean.hashCode(this.hasVideoCapture);
        result = result * 31 + this.videoStabilization.hashCode();
        result = result * 31 + Boolean.hashCode(this.isVideoStabilized);
        result = result * 31 + Boolean.hashCode(this.isHighSpeedOn);
        result = result * 31 + Boolean.hashCode(this.isFeatureComboInvocation);
        result = result * 31 + Boolean.hashCode(this.requiresFeatureComboQuery);
        result = result * 31 + this.targetFpsRange.hashCode();
        return result * 31 + Boolean.hashCode(this.isStrictFpsRequired);
    }

    @Override
    public String toString() {
        return "FeatureSettings(cameraMode="
                + this.cameraMode
                + ", requiredMaxBitDepth="
                + this.requiredMaxBitDepth
                + ", hasVideoCapture="
                + this.hasVideoCapture
                + ", videoStabilization="
                + this.videoStabilization
                + ""
                + this.isVideoStabilized
                + ", isHighSpeedOn="
                + this.isHighSpeedOn
                + ", isFeatureComboInvocation="
                + this.isFeatureComboInvocation
                + ", requiresFeatureComboQuery="
                + this.requiresFeatureComboQuery
                + ", targetFpsRange="
                + this.targetFpsRange
                + ", isStrictFpsRequired="
                + this.isStrictFpsRequired
                + ")";
    }
}
