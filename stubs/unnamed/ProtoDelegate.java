// Stands in for protobuf-lite's GeneratedMessageLite.Builder: builds messages of its default instance's type.
package unnamed;

public class ProtoDelegate {
    public final ProtoBase defaultInstance;
    public ProtoBase instance;

    public ProtoDelegate(ProtoBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = newMutableInstance();
    }

    /** Returns the message built so far; the builder goes on with a new one. */
    public ProtoBase build() {
        // No initialization check, unlike protobuf's build.
        ProtoBase built = instance;
        instance = newMutableInstance();
        return built;
    }

    private ProtoBase newMutableInstance() {
        return (ProtoBase) defaultInstance.dynamicMethod(4, null);
    }
}
