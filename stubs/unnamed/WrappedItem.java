// Stands in for a media3 playlist entry that gets wrapped for listeners.
package unnamed;

public interface WrappedItem {
}
