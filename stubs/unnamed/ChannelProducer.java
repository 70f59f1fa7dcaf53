// Stand-in for the suspend block (ProducerScope.() -> Unit) of a channel flow.
package unnamed;

public interface ChannelProducer {
}
