// Stand-in for Guava's ImmutableList.builder().
package unnamed;

public final class ListUtil {
    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
