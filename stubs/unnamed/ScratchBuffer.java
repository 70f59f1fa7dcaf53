// Stands in for media3 FlacFrameReader.SampleNumberHolder: receives the first sample number of a frame.
package unnamed;

public final class ScratchBuffer {
    public long position;

    public ScratchBuffer(int position) {
        this.position = position;
    }
}
