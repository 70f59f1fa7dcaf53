// Stand-in for AndroidX core's WindowInsetsCompat under a second name, as the insets builders make it; see InsetsCompat.
package unnamed;

import android.view.WindowInsets;

public final class InsetsState extends InsetsCompat {
    public InsetsState(WindowInsets platformInsets) {
        super(platformInsets);
    }
}
