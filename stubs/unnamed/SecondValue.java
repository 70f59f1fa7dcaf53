// Stand-in for the second element type of a pair (library unidentified).
package unnamed;

public interface SecondValue {
}
