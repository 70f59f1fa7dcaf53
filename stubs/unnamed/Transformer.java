// Stands in for Guava's Function, as media3 uses it.
package unnamed;

public interface Transformer {
    Object apply(Object obj);
}
