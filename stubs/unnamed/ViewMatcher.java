// Stand-in for Flutter's ViewUtils.ViewVisitor.
package unnamed;

import android.view.View;

public interface ViewMatcher {
    boolean isInstanceOfAny(View view);
}
