// Stands in for the receiver of decoded subtitle cues (a media3 Consumer of CuesWithTiming, by method reference).
package unnamed;

public interface SnapshotReceiver {
    void receive(TimedItemsSnapshot snapshot);
}
