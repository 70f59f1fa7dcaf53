package unnamed;

public final class ResumableCall extends BaseContinuation {
    public Object result;
    public final ResumableCallOwner owner;
    public int stateFlags;

    public ResumableCall(ResumableCallOwner owner, Body body) {
        super(body);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object message) {
        // The result must be stored before the owner is called, since the owner reads it back from
        // this call.
        this.result = message;
        int flags = stateFlags;
        // Set the sign bit before handing the call back to its owner.
        this.stateFlags = flags | Integer.MIN_VALUE;
        Object outcome = owner.call(null, this);
        return outcome;
    }
}
