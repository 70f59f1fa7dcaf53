// Stand-in for the first element type of a pair (library unidentified).
package unnamed;

public interface FirstValue {
}
