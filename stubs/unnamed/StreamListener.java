// Stand-in for Flutter's EventChannel.StreamHandler (without the arguments parameter).
package unnamed;

public interface StreamListener {
    void onListen(EventSink sink);

    void onCancel();
}
