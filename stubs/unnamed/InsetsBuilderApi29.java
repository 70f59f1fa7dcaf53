// Stand-in for AndroidX core's WindowInsetsCompat.BuilderImpl29: the platform builder, which before API 30 sets insets by group.
package unnamed;

import android.view.WindowInsets;

public class InsetsBuilderApi29 extends InsetsBuilder {
    public final WindowInsets.Builder platformBuilder;

    public InsetsBuilderApi29(InsetsCompat insets) {
        platformBuilder = new WindowInsets.Builder(insets.platformInsets);
    }

    @Override
    public void setInsets(int types, InsetsValue insets) {
        // Each call replaces all system-window insets; AndroidX merges status and navigation bars
        // with Insets.max.
        if ((types & (InsetsTypeMapper.STATUS_BARS | InsetsTypeMapper.NAVIGATION_BARS | InsetsTypeMapper.CAPTION_BAR)) != 0) {
            platformBuilder.setSystemWindowInsets(insets.toPlatform());
        }
        if ((types & InsetsTypeMapper.SYSTEM_GESTURES) != 0) {
            platformBuilder.setSystemGestureInsets(insets.toPlatform());
        }
        if ((types & InsetsTypeMapper.MANDATORY_SYSTEM_GESTURES) != 0) {
            platformBuilder.setMandatorySystemGestureInsets(insets.toPlatform());
        }
        if ((types & InsetsTypeMapper.TAPPABLE_ELEMENT) != 0) {
            platformBuilder.setTappableElementInsets(insets.toPlatform());
        }
    }

    @Override
    public InsetsCompat build() {
        return new InsetsCompat(platformBuilder.build());
    }
}
