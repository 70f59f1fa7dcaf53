/*
 * Immutable pair holding one FirstValue and one SecondValue, fixed at construction.
 */
package unnamed;

public final class FirstSecondPair {

    public final FirstValue first;
    public final SecondValue second;

    public FirstSecondPair(FirstValue first, SecondValue second) {
        this.first = first;
        this.second = second;
    }
}
