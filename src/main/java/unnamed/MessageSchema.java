/*
 * Operations a schema provides over message objects: creating, merging from another message or a
 * byte range, checking initialization, comparing, hashing, sizing, writing and freezing.
 */
package unnamed;

public interface MessageSchema {
    boolean isInitialized(Object message);

    int getSerializedSize(SizeComputer sizer);

    void mergeFrom(Object target, Object source);

    int getHashCodeOf(ProtoBase message);

    void makeImmutable(Object message);

    void mergeFromBytes(Object message, byte[] data, int position, int endPos,
            ExtensionRegistry extensionRegistry) throws ParseException;

    boolean isEqual(ProtoBase first, ProtoBase second);

    void writeTo(Object message, Writer writer);

    Object newInstance();
}
