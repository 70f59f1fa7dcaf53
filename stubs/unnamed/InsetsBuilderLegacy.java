// Stand-in for AndroidX core's WindowInsetsCompat.BuilderImpl20: before API 29 only the system-window insets can be replaced.
package unnamed;

import android.view.WindowInsets;

public final class InsetsBuilderLegacy extends InsetsBuilder {
    private WindowInsets platformInsets;

    public InsetsBuilderLegacy(InsetsCompat insets) {
        platformInsets = insets.platformInsets;
    }

    @Override
    public void setInsets(int types, InsetsValue insets) {
        if ((types & (InsetsTypeMapper.STATUS_BARS | InsetsTypeMapper.NAVIGATION_BARS | InsetsTypeMapper.CAPTION_BAR)) != 0) {
            // Replaces all four sides, with no merge across bar types as AndroidX does.
            platformInsets = platformInsets.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
        }
    }

    @Override
    public InsetsCompat build() {
        return new InsetsCompat(platformInsets);
    }
}
