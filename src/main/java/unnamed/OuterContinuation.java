/*
 * Stores the resumed value and passes this continuation to ContinuationOwner.removeOuterCompletion
 * with two null arguments, returning whatever that call returns.
 */
package unnamed;

public final class OuterContinuation extends BaseContinuation {
    public final ContinuationOwner outer;
    public Object result;
    public int label;

    public OuterContinuation(ContinuationOwner continuationOwner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.outer = continuationOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, leaving its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object removeOuterCompletion = ContinuationOwner.removeOuterCompletion(this.outer, null, null, this);
        return removeOuterCompletion;
    }
}
