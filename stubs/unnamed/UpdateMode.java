// Stand-in for camera2-pipe's request-control type of a parameter update.
package unnamed;

public enum UpdateMode {
    DEFAULT
}
