// Stand-in for kotlinx.coroutines' SendChannel: send (dispatch) and trySend (transform).
package unnamed;

public interface Completion {
    Object dispatch(Body body, Object element);

    Object transform(Object element);
}
