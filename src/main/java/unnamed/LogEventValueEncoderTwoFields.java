/*
 * A singleton value encoder whose class initialiser registers two Protobuf field entries, tagged 1
 * and 2 with default int encoding; encode itself throws the error built from its message on every
 * call.
 */
package unnamed;

public final class LogEventValueEncoderTwoFields implements ValueEncoder {
    public static final LogEventValueEncoderTwoFields INSTANCE = new LogEventValueEncoderTwoFields();

    static {
        FieldDescriptor.register(
                FieldDescriptor.newEntry(Protobuf.class,
                        new AtProtobuf(1, IntEncoding.DEFAULT)));
        FieldDescriptor.register(
                FieldDescriptor.newEntry(Protobuf.class,
                        new AtProtobuf(2, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object message, Object reply) {
        throw EncoderErrors.encodingError(message);
    }
}
