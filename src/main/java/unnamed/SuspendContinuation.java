/*
 * Resumes a SuspendFlowOperator. It stores the result it was resumed with, flags its label, and
 * then re-enters the operator's operate with itself, so the operation continues from the saved
 * label.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
  public final SuspendFlowOperator outer;
  public SuspendState tempFlow;
  public String tempKey;
  public Object savedFirst;
  public Object savedResult;
  public int labelBits;

  public SuspendContinuation(SuspendFlowOperator operator, BaseContinuation completion) {
    super(completion);
    outer = operator;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    SuspendContinuation continuation = this;
    SuspendFlowOperator operator = outer;
    continuation.savedResult = result;
    int label = continuation.labelBits;
    // The sign bit marks the continuation as resumed before the operation is re-entered.
    continuation.labelBits = label | Integer.MIN_VALUE;
    // No first argument is passed; the operator gets only this continuation, now holding the
    // result and the flagged label.
    return operator.operate(null, continuation);
  }
}
