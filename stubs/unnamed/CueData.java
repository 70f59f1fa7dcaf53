// Stands in for media3 CueGroup, the subtitle cues a Player.Listener is given.
package unnamed;

public class CueData {
}
