// Stand-in for CameraX's Preview.SurfaceProvider.
package unnamed;

public interface SurfaceSupplier {
    void configureSurface(CameraSurfaceRequest request);
}
