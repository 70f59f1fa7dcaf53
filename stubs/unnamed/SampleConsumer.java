// Stands in for media3 ReorderingSeiMessageQueue.SeiConsumer: takes the SEI payload of one picture.
package unnamed;

public interface SampleConsumer {
    void writeSample(long pts, SampleBuffer sample);
}
