// Stand-in for Kotlin's Intrinsics.areEqual under another name.
package unnamed;

public final class ObjectChecks {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
