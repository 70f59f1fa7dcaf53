// Stand-in for camera2-pipe-integration's built capture request, ready to submit.
package unnamed;

public final class CaptureJob {
    public final ProcessorWrapper processor;
    public final int template;
    public final CaptureParameters parameters;

    public CaptureJob(ProcessorWrapper processor, int template, CaptureParameters parameters) {
        this.processor = processor;
        this.template = template;
        this.parameters = parameters;
    }

    public boolean submit() {
        return processor.processor.submit(parameters.values);
    }
}
