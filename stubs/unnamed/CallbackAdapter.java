// Stand-in for R8-merged Kotlin Function1 lambdas; each kind acts on its target.
package unnamed;

import java.util.concurrent.CancellationException;

public final class CallbackAdapter {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public Object invoke(Object arg) {
        switch (kind) {
            case 1: {
                // Job.asListenableFuture: the job's completion cause settles the completer.
                CompleterFuture completer = (CompleterFuture) target;
                Throwable cause = (Throwable) arg;
                if (cause == null) {
                    completer.trySetValue(null);
                } else if (cause instanceof CancellationException) {
                    completer.cancel();
                } else {
                    completer.setException(cause);
                }
                return null;
            }
            default:
                return ((ValueMapper) target).apply(arg);
        }
    }
}
