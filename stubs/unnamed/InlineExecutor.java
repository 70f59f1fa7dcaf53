// Stand-in for the direct executor under a second name; see DirectRunner.
package unnamed;

public final class InlineExecutor {
    public static final DirectRunner INSTANCE = DirectRunner.INSTANCE;
}
