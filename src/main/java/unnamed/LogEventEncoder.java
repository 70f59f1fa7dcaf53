package unnamed;

/**
 * Registers fifteen EventWrapper entries for LogEvent, numbered 1 to 15, when the class is first
 * loaded. Touching INSTANCE is what triggers this registration.
 */
public final class LogEventEncoder implements ObjectEncoder {
	public static final LogEventEncoder INSTANCE = new LogEventEncoder();

	static {
		// Every entry uses Priority2.DEFAULT; only the number differs from one to the next.
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(1, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(2, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(3, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(4, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(5, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(6, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(7, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(8, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(9, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(10, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(11, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(12, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(13, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(14, Priority2.DEFAULT)));
		EncoderRegistry.register(EncodingUtil.configure(LogEvent.class, new EventWrapper(15, Priority2.DEFAULT)));
	}

	@Override
	public final void encode(Object object, Object context) {
		// This encoder never encodes anything itself; every call ends in the exception from
		// EncodingUtil.unsupported.
		throw EncodingUtil.unsupported(object);
	}
}
