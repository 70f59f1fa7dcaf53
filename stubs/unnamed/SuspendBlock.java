// Stand-in for R8-merged Kotlin suspend lambdas; kind 9 submits a capture job and yields whether it was taken.
package unnamed;

public final class SuspendBlock extends BaseContinuation implements TaskFactory {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public SuspendBlock(Object owner, Object arg, Body completion, int kind) {
        super(completion);
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Ref create(Object receiver, Object completion) {
        return new SuspendBlock(owner, arg, (Body) completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 9:
                return ((CaptureJob) arg).submit();
            default:
                return result;
        }
    }
}
