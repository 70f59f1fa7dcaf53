/*
 * Class initialization creates INSTANCE and then runs the four registrations, all before any
 * outside code can read INSTANCE, so they happen once per class loading. The ctx argument to
 * encode is ignored; the exception comes from EncoderErrors for the given object.
 */
package unnamed;

/**
 * Loading this class registers Protobuf field descriptors 1 to 4 at the default level. encode
 * always throws.
 */
public final class MetricsEncoderFourFields implements ObjectEncoder {

  public static final MetricsEncoderFourFields INSTANCE = new MetricsEncoderFourFields();

  static {
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(1, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(2, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(3, IntEncoding.DEFAULT)));
    FieldDescriptor.register(FieldDescriptor.newEntry(Protobuf.class, new AtProtobuf(4, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object ctx) {
    throw EncoderErrors.encodingError(obj);
  }
}
