// Stands in for media3 SubtitleExtractor: keeps each encoded cue sample, and the samples it writes out from the
// seek time (cutoff; -9223372036854775807 when there was no seek).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StreamHolder {
    public final List<Sample> samples = new ArrayList<>();
    public final List<Sample> written = new ArrayList<>();
    public long cutoff = -9223372036854775807L;

    public void emit(Sample sample) {
        written.add(sample);
    }
}
