// Stand-in for mobile_scanner's error callback (a FailureCallback under the scanner's name).
package unnamed;

public interface ScanErrorCallback extends FailureCallback {
    void onError(String message);

    @Override
    default void report(String message) {
        onError(message);
    }
}
