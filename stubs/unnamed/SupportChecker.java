// Stands in for a media3 track-selection predicate over renderer, group, track and support flags.
package unnamed;

public interface SupportChecker {
    boolean isSupported(int renderer, int format, int i, int track, int support);
}
