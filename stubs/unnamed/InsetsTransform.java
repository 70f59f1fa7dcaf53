// Stand-in for a one-argument function over window insets.
package unnamed;

public interface InsetsTransform {
    InsetsCompat applyInsets(InsetsCompat insets);
}
