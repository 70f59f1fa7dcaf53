// Stand-in for Guava's ImmutableList.Builder with an expected size, under a second name; see ListBuilder.
package unnamed;

public final class ForwardingConsumer extends ListBuilder {
    public ForwardingConsumer(int expectedSize) {
        super(expectedSize);
    }
}
