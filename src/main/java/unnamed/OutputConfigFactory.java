package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.util.Size;

import java.util.List;

/** Factory methods for {@link OutputConfiguration} and {@link SessionConfiguration}. */
public abstract class OutputConfigFactory {

  /** Create a OutputConfiguration from imageFormat and resolution. */
  public static OutputConfiguration createOutputConfiguration(int imageFormat, Size resolution) {
    // The configuration is created from the format and size alone; no surface is passed.
    return new OutputConfiguration(imageFormat, resolution);
  }

    /**
     * Requires API 28, where SessionConfiguration exists. mode is one of its SESSION_ constants,
     * such as SESSION_REGULAR.
     */
    public static SessionConfiguration createSessionConfiguration(int mode, List<OutputConfiguration> outputs) {
        return new SessionConfiguration(mode, outputs);
    }
}
