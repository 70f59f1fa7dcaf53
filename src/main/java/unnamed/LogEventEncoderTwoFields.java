/*
 * Singleton encoder whose class initialization registers Protobuf field entries for tags 1 and 2,
 * while encode always throws the error EncoderErrors.encodingError builds for the object.
 */
package unnamed;

public final class LogEventEncoderTwoFields implements ObjectEncoder {

    public static final LogEventEncoderTwoFields INSTANCE = new LogEventEncoderTwoFields();

    // Registers the field annotations for tags 1 and 2.
    static {
        FieldDescriptor.register(
            FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(1, IntEncoding.DEFAULT)));
        FieldDescriptor.register(
            FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(2, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object o, Object dataEncoder) {
        throw EncoderErrors.encodingError(o);
    }

}
