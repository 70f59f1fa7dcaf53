// Stands in for media3 Size, the size of an output surface.
package unnamed;

public final class SurfaceSize {
}
