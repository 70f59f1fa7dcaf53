// Stands in for a generated protobuf-lite message held as a field of another.
package unnamed;

public abstract class NestedMessage extends ProtoBase {
}
