// Stands in for media3 ExtractorInput under a second name; see ExtractorInput.
package unnamed;

public interface MediaInput extends ExtractorInput {
}
