// Stands in for protobuf-lite's ArrayDecoders.Registers (with its extension registry), handed to Schema.mergeFrom.
package unnamed;

public final class ExtensionRegistry {
}
