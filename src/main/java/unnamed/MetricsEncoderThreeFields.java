/*
 * Registers three protobuf field descriptors, tags 1, 2 and 3 with default integer encoding, when
 * the class loads. It exposes one shared INSTANCE whose encode always throws the error that
 * EncoderErrors.encodingError builds for the value.
 */
package unnamed;

public final class MetricsEncoderThreeFields implements ObjectEncoder {
    public static final MetricsEncoderThreeFields INSTANCE = new MetricsEncoderThreeFields();

    static {
        FieldDescriptor.register(
                FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(1, IntEncoding.DEFAULT)));
        FieldDescriptor.register(
                FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(2, IntEncoding.DEFAULT)));
        FieldDescriptor.register(
                FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(3, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object ignored) {
        throw EncoderErrors.encodingError(value);
    }
}
