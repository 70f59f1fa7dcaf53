// Stand-in for camera2-pipe's session configuration, told apart by its key.
package unnamed;

public class SessionConfig {
    public final Object key;

    public SessionConfig(Object key) {
        this.key = key;
    }
}
