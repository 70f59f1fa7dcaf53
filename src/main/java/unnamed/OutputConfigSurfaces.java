/*
 * Wraps an OutputConfiguration and records the Surface it reported at construction. get exposes
 * the configuration only for the key TypeUtil.keyOf(OutputConfiguration.class) and returns null
 * for any other key.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

/** Wrapper to a {@link OutputConfiguration}. */
public final class OutputConfigSurfaces implements ObjectWrapper {

  public final OutputConfiguration outputConfiguration;
  /** The {@link Surface} associated with the {@link #outputConfiguration}. */
  public final Surface surface;

  public OutputConfigSurfaces(OutputConfiguration outputConfiguration) {
    this.outputConfiguration = outputConfiguration;
    // Read once here, so surfaces added later through addSurface are not reflected in this field.
    surface = outputConfiguration.getSurface();
  }

  /** Add surface to the OutputConfiguration. */
  public void addSurface(Surface surface) {
    // Below API 26 (O) adding a surface always throws; from API 26 on, the surface is added to the
    // wrapped configuration.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      throw new IllegalStateException(
          "addSurface is not supported on API "
              + Build.VERSION.SDK_INT
              + " (requires API 26)");
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      outputConfiguration.addSurface(surface);
    }
  }

  @Override
  public Object get(KeyClass key) {
    if (key.equals(TypeUtil.keyOf(OutputConfiguration.class))) {
      return outputConfiguration;
    }
    return null;
  }

  @Override
  public String toString() {
    return outputConfiguration.toString();
  }
}
