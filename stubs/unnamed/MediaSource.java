// Stands in for media3 MediaSource, the source a playlist segment plays.
package unnamed;

public interface MediaSource {
}
