// Stand-in for R8-merged Runnable lambdas posted for later; kind 29 lifts the scanner's throttle.
package unnamed;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                ((ScannerController) target).isThrottled = false;
                break;
        }
    }
}
