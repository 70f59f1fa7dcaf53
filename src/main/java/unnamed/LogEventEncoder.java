package unnamed;

/**
 * Registers fifteen EventWrapper entries for LogEvent, numbered 1 to 15, when the class is first
 * loaded. Touching INSTANCE is what triggers this registration.
 */
public final class LogEventEncoder implements ObjectEncoder {
	public static final LogEventEncoder INSTANCE = new LogEventEncoder();

	static {
		// Every entry uses IntEncoding.DEFAULT; only the number differs from one to the next.
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(1, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(2, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(3, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(4, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(5, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(6, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(7, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(8, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(9, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(10, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(11, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(12, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(13, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(14, IntEncoding.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(15, IntEncoding.DEFAULT)));
	}

	@Override
	public final void encode(Object object, Object context) {
		// This encoder never encodes anything itself; every call ends in the exception from
		// EncodingUtil.unsupported.
		throw EncodingUtil.unsupported(object);
	}
}
