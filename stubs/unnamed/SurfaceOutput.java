// Stand-in for CameraX's SurfaceOutput: a surface a processor writes its output to.
package unnamed;

public interface SurfaceOutput {
}
