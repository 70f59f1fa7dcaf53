/*
 * Adapts platform WindowInsets to the compat inset API. Each query maps the compat type through
 * InsetsTypeMapper and asks the wrapped platform insets. attachView does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsImplCompat extends WindowInsetsBase {
  public static final int INITIAL_FLAGS;

  public InsetsImplCompat(
    InsetsCompat owner,
    WindowInsets platformInsets
  ) {
    super(owner, platformInsets);
  }

  @Override
  public InsetsValue getInsetsFor(int windowInsets) {
    return InsetsValue.of(this.platformInsets.getInsets(InsetsTypeMapper.toPlatform(windowInsets)));
  }

  @Override
  public boolean isInsetVisible(int windowInsets) {
    return this.platformInsets.isVisible(InsetsTypeMapper.toPlatform(windowInsets));
  }

  @Override
  public final void attachView(View p0) {
  }

  static {
    INITIAL_FLAGS = 0;
    // Loading the class registers the platform's CONSUMED insets as the root insets, with null as
    // the second argument.
    InsetsCompat.setRootInsets(WindowInsets.CONSUMED, null);
  }
}
