// Stand-in for Flutter's BinaryMessenger under another name.
package unnamed;

public interface Messenger extends MessageBus {
}
