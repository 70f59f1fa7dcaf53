/*
 * Wraps one string as a value type. Equality and hash code come from the wrapped string, and
 * toString goes through the static describe, which builds the same text without needing an
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CameraBackendId {
    public final String value;

    public static String describe(String value) {
        return "CameraBackendId(value=" + value + ")";
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CameraBackendId)) {
            return false;
        }
        String other = ((CameraBackendId) obj).value;
        // Null-safe comparison, so two null values count as equal.
        if (!Intrinsics.areEqual(this.value, other)) {
            return false;
        }
        return true;
    }

    public CameraBackendId(String str) {
        this.value = str;
    }
}
