// Stand-in for a suspending flow operator re-entered by its continuation (library unidentified).
package unnamed;

public interface SuspendFlowOperator {
    Object operate(Object value, BaseContinuation continuation);
}
