// Stand-in for androidx.startup's Initializer: creates one component, after the initializers it depends on.
package unnamed;

import android.content.Context;
import java.util.List;

public interface StartupInitializer {
    Object create(Context context);

    /** The initializer classes to run first. */
    List dependencies();
}
