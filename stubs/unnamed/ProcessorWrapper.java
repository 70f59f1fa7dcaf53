// Stand-in for camera2-pipe-integration's wrapper of the graph's request processor.
package unnamed;

public final class ProcessorWrapper {
    public final RequestProcessor processor;

    public ProcessorWrapper(RequestProcessor processor) {
        this.processor = processor;
    }
}
