// Stand-in for AndroidX core's WindowInsetsCompat.Impl: the insets of one API level, over the platform insets.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsBase {
    public final InsetsCompat owner;
    public final WindowInsets platformInsets;

    public WindowInsetsBase(InsetsCompat owner, WindowInsets platformInsets) {
        this.owner = owner;
        this.platformInsets = platformInsets;
    }

    public abstract InsetsValue getInsetsFor(int types);

    public abstract boolean isInsetVisible(int types);

    public abstract void attachView(View view);
}
