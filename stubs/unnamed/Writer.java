// Stands in for protobuf-lite's Writer, which a Schema writes a message's fields to.
package unnamed;

public interface Writer {
}
