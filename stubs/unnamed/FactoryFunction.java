// Stand-in for an R8-merged factory function (library unidentified); its kind picks what it makes.
package unnamed;

public final class FactoryFunction {
    public final int kind;

    public FactoryFunction(int kind) {
        this.kind = kind;
    }
}
