// Stands in for the size computation protobuf-lite's Schema.getSerializedSize is handed.
package unnamed;

public interface SizeComputer {
}
