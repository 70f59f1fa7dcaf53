// Stand-in for the owner of a suspend function (library unidentified): keeps its outer completions by key and removes them.
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class ContinuationOwner {
    public final Map<Object, Object> outerCompletions = new HashMap<>();

    /** Removes the completion stored under key if it is the given one. */
    public static Object removeOuterCompletion(ContinuationOwner owner, Object key, Object completion, BaseContinuation continuation) {
        synchronized (owner.outerCompletions) {
            owner.outerCompletions.remove(key, completion);
        }
        return Unit.INSTANCE;
    }
}
