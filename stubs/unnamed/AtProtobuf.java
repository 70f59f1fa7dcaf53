// Stands in for Firebase encoders-proto's AtProtobuf: a field's protobuf tag and int encoding.
package unnamed;

public final class AtProtobuf {
    public final int tag;
    public final IntEncoding intEncoding;

    public AtProtobuf(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }
}
