/*
 * Final subclass that adds nothing to ChannelFlowBase; its constructor only passes the producer
 * up.
 */
package unnamed;

public final class ChannelFlowWrapper extends ChannelFlowBase {
  public ChannelFlowWrapper(ChannelProducer other) {
    super(other);
  }
}
