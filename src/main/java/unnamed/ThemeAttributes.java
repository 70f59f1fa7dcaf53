package unnamed;

import android.content.Context;
import android.util.TypedValue;

public abstract class ThemeAttributes {
    /** Returns the attribute if the theme resolves it to a resource, otherwise the fallback. */
    public static int resolveAttributeOr(Context context, int attribute, int fallback) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        // Returns the attribute id itself, not the resolved resource; a resourceId of 0 means
        // unresolved.
        return (typedValue.resourceId != 0 ? 1 : 0) != 0 ? attribute : fallback;
    }
}
