/*
 * Callable reference to SelectChannel.processResultSelectReceive, packaged as an Invokable of
 * arity 3. invoke treats the first argument as the channel and the third as the received result.
 * The closed marker turns into the channel's close exception, and any other value is returned
 * unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SelectReceiveProcessor extends ReferenceBase implements Invokable {
  public static final SelectReceiveProcessor PROCESS_RESULT_SELECT_RECEIVE =
      new SelectReceiveProcessor(
          3,
          SelectChannel.class,
          "processResultSelectReceive",
          "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
          0);

  public SelectReceiveProcessor(
    int arity,
    Class owner,
    String name,
    String signature,
    int flags
  ) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(
      Object p1,
      Object p2,
      Object p3) {
    try {
      SelectChannel channel = (SelectChannel) p1;
      AtomicLongFieldUpdater updater = SelectChannel.UPDATER;
      if (p3 == ClosedMarker.INSTANCE) {
          throw channel.getCloseException();
      }
      return p3;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The generic cast is erased, so any Throwable, checked ones included, leaves unchanged without
   * a throws clause.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
