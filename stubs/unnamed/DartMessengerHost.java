// Stand-in for Flutter's DartExecutor as a BinaryMessenger.
package unnamed;

public interface DartMessengerHost extends BinaryMessenger {
}
