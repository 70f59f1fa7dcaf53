// Stand-in for camera2-pipe's default session parameters.
package unnamed;

public final class Defaults {
    public static final Defaults instance = new Defaults();
}
