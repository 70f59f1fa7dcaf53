package unnamed;

import java.util.LinkedHashMap;

/**
 * The result of a stream specification query containing the following information:
 *
 * <ul>
 *   <li>The stream specifications that can be satisfied for each UseCase in the query.
 *   <li>The stream specifications that can be satisfied for each Surface in the query.
 *   <li>The max supported frame rate for this query.
 * </ul>
 */
public final class StreamSpecQueryResult {

    public final LinkedHashMap useCaseStreamSpecs;
    public final LinkedHashMap attachedSurfaceStreamSpecs;

    public final int maxSupportedFrameRate;

    public StreamSpecQueryResult(
            LinkedHashMap useCaseStreamSpecs,
            LinkedHashMap attachedSurfaceStreamSpecs,
            int maxSupportedFrameRate) {
        this.useCaseStreamSpecs = useCaseStreamSpecs;
        this.attachedSurfaceStreamSpecs = attachedSurfaceStreamSpecs;
        this.maxSupportedFrameRate = maxSupportedFrameRate;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StreamSpecQueryResult) {
                StreamSpecQueryResult result = (StreamSpecQueryResult) other;
                if (this.useCaseStreamSpecs.equals(result.useCaseStreamSpecs) && this.attachedSurfaceStreamSpecs
                        .equals(result.attachedSurfaceStreamSpecs)
                        && this.maxSupportedFrameRate == result.maxSupportedFrameRate
                ) {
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
        int result = this.useCaseStreamSpecs.hashCode();
        result = result * 31 + this.attachedSurfaceStreamSpecs.hashCode();
        return result * 31 + Integer.hashCode(this.maxSupportedFrameRate);
    }

    @Override
    public String toString() {
        return "SurfaceStreamSpecQueryResult(useCaseStreamSpecs="
                + this.useCaseStreamSpecs
                + ", attachedSurfaceStreamSpecs="
                + this.attachedSurfaceStreamSpecs
                + ", maxSupportedFrameRate="
                + this.maxSupportedFrameRate
                + ")";
    }
}
