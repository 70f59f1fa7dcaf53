package unnamed;

import android.view.PointerIcon;

/** Allows setting a pointer icon. */
public interface PointerIconSetter {

  /** Sets the pointer icon to be used with pointers. */
  void setPointerIcon(PointerIcon pointerIcon);
}
