// Stand-in for Kotlin's throw of NoWhenBranchMatchedException.
package unnamed;

public final class WhenBranches {
    public static void noMatch() {
        throw new IllegalStateException("NoWhenBranchMatchedException");
    }
}
