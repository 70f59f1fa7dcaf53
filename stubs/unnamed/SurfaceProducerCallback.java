// Stand-in for R8-merged SurfaceProducer.Callback lambdas; kind 4 invalidates the camera's surface request.
package unnamed;

import io.flutter.view.TextureRegistry;

public final class SurfaceProducerCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object target;

    public SurfaceProducerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSurfaceCleanup() {
        switch (kind) {
            case 4:
                ((CameraSurfaceRequest) target).invalidate();
                break;
        }
    }
}
