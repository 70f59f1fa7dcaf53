// Stands in for media3 Assertions.checkState under a second name; see Checks.
package unnamed;

public final class StateChecks {
    public static void checkState(boolean condition) {
        Checks.checkState(condition);
    }
}
