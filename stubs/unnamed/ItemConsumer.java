// Stands in for media3's Consumer.
package unnamed;

public interface ItemConsumer {
    void accept(Object item);
}
