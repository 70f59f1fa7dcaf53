/*
 * Singleton encoder whose class initialization registers Protobuf field entries for tags 1 to 3
 * with default int encoding, while encode itself writes nothing.
 */
package unnamed;

public final class ConfigEncoderRegistrar implements ObjectEncoder {

    public static final ConfigEncoderRegistrar INSTANCE = new ConfigEncoderRegistrar();

    // Registers the field annotations for tags 1 to 3.
    static {
        FieldDescriptor.register(
            FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(1, IntEncoding.DEFAULT)));
        FieldDescriptor.register(
            FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(2, IntEncoding.DEFAULT)));
        FieldDescriptor.register(
            FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(3, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object o, Object dataEncoder) {
        // Every call throws whatever EncoderErrors.encodingError builds for the object, so
        // dataEncoder is never used.
        throw EncoderErrors.encodingError(o);
    }

}
