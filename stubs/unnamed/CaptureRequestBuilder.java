// Stand-in for camera2-pipe-integration's capture request builder.
package unnamed;

import java.util.Map;

public final class CaptureRequestBuilder {
    public final ProcessorWrapper processor;

    public CaptureRequestBuilder(CaptureStateHolder state, CaptureCallbackList callbacks, StringHolder cameraId, CameraGraph graph,
            UseCaseTracker tracker, ProcessorWrapper processor, CameraMetadataView metadata, Object listener, Object executor) {
        this.processor = processor;
    }

    public CaptureJob build(int template, CaptureParameters parameters, boolean isRepeating, Object tags, Object listeners,
            Map extraParameters, Map extraOptions) {
        return new CaptureJob(processor, template, parameters);
    }
}
