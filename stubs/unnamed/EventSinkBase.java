// Stand-in for Flutter's EventChannel.EventSink under another name.
package unnamed;

public interface EventSinkBase extends EventSink {
}
