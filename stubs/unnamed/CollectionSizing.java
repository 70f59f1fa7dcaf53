// Stand-in for Kotlin's collectionSizeOrDefault(10) under another name.
package unnamed;

public final class CollectionSizing {
    public static int sizeOf(Iterable items) {
        return CollectionSizes.sizeOf(items);
    }
}
