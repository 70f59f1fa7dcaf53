package unnamed;

import android.app.PendingIntent;
import android.os.Build;

/** Utility class for {@link PendingIntent} flags. */
public abstract class PendingIntentFlags {
  /** A PendingIntent flag that makes the target PendingIntent mutable; it is zero below API 31. */
  public static final int FLAG_MUTABLE =
      (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : 0;
}
