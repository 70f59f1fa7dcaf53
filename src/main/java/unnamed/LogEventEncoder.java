package unnamed;

/** Encoder whose {@link #encode} always throws. */
public final class LogEventEncoder implements ObjectEncoder {

  public static final LogEventEncoder INSTANCE = new LogEventEncoder();

  static {EncoderRegistry.register( EncoderUtils.withAnnotation(LogEvent.class, new EventWrapper(1, IntEncoding.DEFAULT)) );EncoderRegistry.register( EncoderUtils.withAnnotation(LogEvent.class, new EventWrapper(2, IntEncoding.DEFAULT)) );}

  @Override
  public void encode(final Object o, final Object ctx) {
    throw EncoderUtils.notEncodable(o);
  }
}
