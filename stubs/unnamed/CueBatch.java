// Stands in for media3 CueGroup under a second name; see CueData.
package unnamed;

public final class CueBatch extends CueData {
}
