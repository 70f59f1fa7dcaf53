/*
 * Message class driven by ProtoBase through dynamicMethod, which maps an integer operation to a
 * result: the memoized initialized byte, schema info built over the default instance, a new
 * instance, a builder-style delegate, or the default instance itself. The default instance is
 * created and registered in the static initializer before any of these can run.
 */
package unnamed;

public final class ProtoMessage extends ProtoBase implements ProtoInterface {
  private int bitField;
  private NestedMessage subMessage;
  /**
   * Starts at 2 and is overwritten with 0 or 1 by the default branch of dynamicMethod.
   */
  private byte memoizedIsInitialized = 2;
  private ProtoList listField;
  private FrozenMap mapField;
  private boolean enabled;
  private String name;
  private String label;

  @Override
  public final Object dynamicMethod(
      int method,
      ProtoBase arg) {
    // Cases are offset by one, so method 1 reads the memoized byte, methods 4 to 6 create or
    // return instances, and any other value takes the default branch.
    switch (method - 1) {
      case 0: return memoizedIsInitialized;
      case 2:
        Object args[] = {
          "", "",
          "", "",
          "", "",
          "",
        };
        ProtoMessage val = ProtoMessage.DEFAULT_INSTANCE;
        return new ProtoInfo(val, "", args);
      case 3: return new ProtoMessage();
      case 4: return new WrappedDelegate(ProtoMessage.DEFAULT_INSTANCE);
      case 5: return ProtoMessage.DEFAULT_INSTANCE;
      default:
        // Stores 1 when an argument is passed and 0 when it is null; method 1 then returns the
        // stored byte.
        if (arg == null) memoizedIsInitialized = 0;
        else memoizedIsInitialized = 1;
        return null;
    }
  }
  private static final ProtoMessage DEFAULT_INSTANCE;

  public ProtoMessage() {
    listField = DefaultList.EMPTY;
    mapField = FrozenMap.EMPTY;
    enabled = true;
    name = "";
    label = "";
  }

  static {
    DEFAULT_INSTANCE = new ProtoMessage();
    ProtoMessage defaultInstance = DEFAULT_INSTANCE;
    ProtoBase.registerDefaultInstance(ProtoMessage.class,
        defaultInstance);
  }
}
