// Stand-in for kotlinx.coroutines' ChannelFlowBuilder: a flow that keeps the block producing its elements.
package unnamed;

public class ChannelFlowBase {
    public final ChannelProducer block;

    public ChannelFlowBase(ChannelProducer block) {
        this.block = block;
    }
}
