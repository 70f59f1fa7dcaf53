// Stands in for media3 AudioProcessor under a second name; see AudioStage.
package unnamed;

public interface AudioProcessor extends AudioStage {
}
