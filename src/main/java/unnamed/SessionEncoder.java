package unnamed;

/**
 * Registers four AtProtobuf entries under Protobuf, numbered 1 to 4, all at IntEncoding.DEFAULT,
 * when the class first loads.
 */
public final class SessionEncoder implements ObjectEncoder {
	public static final SessionEncoder INSTANCE = new SessionEncoder();

	static {
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(1, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(2, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(3, IntEncoding.DEFAULT)));
		FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(4, IntEncoding.DEFAULT)));
	}

	@Override
	public final void encode(Object object, Object context) {
		// Any call throws the exception built by EncoderErrors.encodingError.
		throw EncoderErrors.encodingError(object);
	}
}
