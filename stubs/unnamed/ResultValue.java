// Stands in for a media3 result type that a Function passes through unchanged.
package unnamed;

public interface ResultValue {
}
