// Stands in for the executor a media3 VideoSink listener is called on.
package unnamed;

public interface CallbackExecutor {
}
