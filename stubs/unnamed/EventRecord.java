// Stands in for Firebase datatransport's EventInternal: an event's transport name and encoded payload.
package unnamed;

public final class EventRecord {
    public final String transportName;
    public final byte[] payload;

    public EventRecord(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }
}
