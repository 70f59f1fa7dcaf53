// Stand-in for R8-merged Guava Function lambdas: kind 15 names an extractor by its class; DEFAULT (kind 0) returns its input.
package unnamed;

public final class IndexedFunction implements com.google.common.base.Function {
    public static final IndexedFunction DEFAULT = new IndexedFunction(0);
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 15:
                return input.getClass().getSimpleName();
            default:
                return input;
        }
    }
}
