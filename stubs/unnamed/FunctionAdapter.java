// Stand-in for an R8-merged adapter that a global registry stores around a factory function (library unidentified).
package unnamed;

public final class FunctionAdapter {
    public final int kind;
    public final FactoryFunction function;

    public FunctionAdapter(int kind, FactoryFunction function) {
        this.kind = kind;
        this.function = function;
    }
}
