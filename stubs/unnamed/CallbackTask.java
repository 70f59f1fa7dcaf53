// Stand-in for R8-merged Runnable lambdas of CameraX's shutdown; each kind acts on its two targets.
package unnamed;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                // A camera finished releasing; the last one completes the repository's deinit.
                CameraRegistry repository = (CameraRegistry) first;
                synchronized (repository.lock) {
                    repository.releasingCameras.remove(second);
                    if (repository.releasingCameras.isEmpty()) {
                        repository.deinitCompleter.trySetValue(null);
                        repository.deinitCompleter = null;
                        repository.deinitFuture = null;
                    }
                }
                break;
            }
            case 16:
                // The cameras are released: shutdown is done.
                ((CompleterFuture) second).trySetValue(null);
                break;
        }
    }
}
