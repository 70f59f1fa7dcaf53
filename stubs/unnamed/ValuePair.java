// Stand-in for Kotlin's Pair under another name.
package unnamed;

public final class ValuePair extends KeyValue {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
