package unnamed;

import android.view.WindowManager;

import com.telbemex.telbemex_player.MainActivity;

/** On the UI thread: sets or clears the window's secure flag, which keeps the screen out of captures. */
public final class SetProtectedRunnable implements Runnable {
    public final boolean isProtected;
    public final MainActivity activity;

    public SetProtectedRunnable(boolean isProtected, MainActivity activity) {
        this.isProtected = isProtected;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Window flags must be changed on the UI thread, hence the runnable. Passing false clears
        // a flag that was set earlier.
        if (isProtected) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
