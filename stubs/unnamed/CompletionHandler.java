// Stand-in for a channel's close handler: called once with the close cause (null for a plain close).
package unnamed;

public interface CompletionHandler {
    void invoke(Throwable cause);
}
