package unnamed;

/**
 * Registers six AtProtobuf entries under Protobuf, numbered 1 to 6, all at
 * IntEncoding.DEFAULT, when the class loads.
 */
public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(1, IntEncoding.DEFAULT)));
        FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(2, IntEncoding.DEFAULT)));
        FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(3, IntEncoding.DEFAULT)));
        FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(4, IntEncoding.DEFAULT)));
        FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(5, IntEncoding.DEFAULT)));
        FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(6, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object context) {
        // Any call throws the exception built by EncoderErrors.encodingError.
        throw EncoderErrors.encodingError(object);
    }
}
