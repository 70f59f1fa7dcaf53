// Stands in for a media3 holder that wraps one playlist entry.
package unnamed;

public final class ItemWrapper {
    public final WrappedItem item;

    public ItemWrapper(WrappedItem item) {
        this.item = item;
    }
}
