package unnamed;

import java.util.HashMap;

/** The class for keys used to access internal metadata. */
public final class MetadataKey {

  public static final HashMap INTERNED_KEYS = new HashMap<>();

  public final String name;
  public final KeyClass type;

  /**
   * No interning or checks happen here. The name shows up in toString, as in "Metadata.Key(foo)".
   */
  public MetadataKey(String name, KeyClass type) {
    this.name = name;
    this.type = type;
  }

  @Override
  public String toString() {
    return "Metadata.Key(" + name + ")";
  }
}
