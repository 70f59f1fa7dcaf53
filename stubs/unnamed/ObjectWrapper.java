// Stand-in for camera2-pipe's UnsafeWrapper: hands out the wrapped platform object by its class.
package unnamed;

public interface ObjectWrapper {
    Object get(KeyClass key);
}
