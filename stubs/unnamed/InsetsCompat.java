// Stand-in for AndroidX core's WindowInsetsCompat: wraps the platform insets and answers through its implementation; the insets builders make it too.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class InsetsCompat {
    public final WindowInsets platformInsets;
    public final WindowInsetsBase impl;

    /** The host runs API 30 or later, so the implementation is always the API 30 one. */
    public InsetsCompat(WindowInsets platformInsets) {
        this.platformInsets = platformInsets;
        this.impl = new InsetsImplCompat(this, platformInsets);
    }

    /** Wraps the insets; with an attached view, the implementation also takes the view's root. */
    public static InsetsCompat setRootInsets(WindowInsets insets, View view) {
        InsetsCompat compat = new InsetsCompat(insets);
        if (view != null && view.isAttachedToWindow()) {
            compat.impl.attachView(view);
        }
        return compat;
    }
}
