// Stand-in for Kotlin's Lambda: a function object with its arity.
package unnamed;

public abstract class BaseOperation {
    public final int arity;

    public BaseOperation(int arity) {
        this.arity = arity;
    }
}
