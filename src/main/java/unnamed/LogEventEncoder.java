package unnamed;

/**
 * Registers fifteen AtProtobuf entries under Protobuf, numbered 1 to 15, when the class is first
 * loaded. Touching INSTANCE is what triggers this registration.
 */
public final class LogEventEncoder implements ObjectEncoder {
	public static final LogEventEncoder INSTANCE = new LogEventEncoder();

	static {
		// Every entry uses IntEncoding.DEFAULT; only the number differs from one to the next.
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(1, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(2, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(3, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(4, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(5, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(6, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(7, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(8, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(9, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(10, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(11, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(12, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(13, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(14, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(15, IntEncoding.DEFAULT)));
	}

	@Override
	public final void encode(Object object, Object context) {
		// This encoder never encodes anything itself; every call ends in the exception from
		// EncoderErrors.encodingError.
		throw EncoderErrors.encodingError(object);
	}
}
