/*
 * Wraps one result that may be null, with value equality. equals compares the wrapped objects
 * null-safely and hashCode uses 0 for null, so two null results are equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OutputResult {
    public final Object result;

    public OutputResult(Object obj) {
        this.result = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof OutputResult) && Intrinsics.areEqual(this.result, ((OutputResult) obj).result);
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "OutputResult(result=" + this.result + ")";
    }
}
