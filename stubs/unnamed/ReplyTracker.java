// Stands in for a media3 DefaultAudioSink.Builder dependency (unidentified).
package unnamed;

public interface ReplyTracker {
}
