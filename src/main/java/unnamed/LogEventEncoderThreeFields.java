/*
 * Singleton encoder that registers three protobuf field tags, numbered 1 to 3 with default int
 * encoding, when the class loads. Its encode method always throws.
 */
package unnamed;

public final class LogEventEncoderThreeFields implements ObjectEncoder {
  public static final LogEventEncoderThreeFields INSTANCE = new LogEventEncoderThreeFields();

    static {
        // Registration runs once at class load, and the results of FieldDescriptor.register are discarded.
        FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(1, IntEncoding.DEFAULT)));
        FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(2, IntEncoding.DEFAULT)));
        FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(3, IntEncoding.DEFAULT)));
    }

  @Override
  public final void encode(Object obj, Object context) {
      // Every call fails with the error built for the given object, and no fields are written.
      throw EncoderErrors.encodingError(obj);
  }
}
