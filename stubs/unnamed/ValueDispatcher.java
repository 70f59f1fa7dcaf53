// Stands in for media3 ReorderingSeiMessageQueue.SeiConsumer under its second method name; see SampleConsumer.
package unnamed;

public interface ValueDispatcher {
    void dispatchValue(long value, ParsableBuffer parsableBuffer);
}
