// Stand-in for Guava's CollectPreconditions.checkNonnegative.
package unnamed;

public final class ArgChecks {
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
