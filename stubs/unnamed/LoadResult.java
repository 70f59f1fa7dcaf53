// Stands in for Firebase datatransport's TransportContext; its builder is a LoadResultHolder.
package unnamed;

public abstract class LoadResult {
    /**
     * Kind 5 is the context builder: primary holds the backend name, secondary the extras and
     * tertiary the priority, which starts at DEFAULT.
     */
    public static LoadResultHolder builder() {
        LoadResultHolder builder = new LoadResultHolder(5, true);
        builder.tertiary = Priority.DEFAULT;
        return builder;
    }
}
