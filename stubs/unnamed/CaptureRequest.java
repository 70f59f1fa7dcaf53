// Stand-in for camera2-pipe's RequestMetadata: the request a capture result belongs to.
package unnamed;

public class CaptureRequest {
}
