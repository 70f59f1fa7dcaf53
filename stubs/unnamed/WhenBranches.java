// Stand-in for Kotlin's throw of NoWhenBranchMatchedException.
package unnamed;

public final class WhenBranches {
    public static final class NoWhenBranchMatchedException extends RuntimeException {
    }

    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
