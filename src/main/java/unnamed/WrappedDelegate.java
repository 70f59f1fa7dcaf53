/*
 * Concrete ProtoDelegate wrapping a ProtoBase, also typed as ProtoInterface, with no extra
 * behaviour.
 */
package unnamed;

public final class WrappedDelegate extends ProtoDelegate implements ProtoInterface {
    public WrappedDelegate(ProtoBase wrapped) {
        super(wrapped);
    }
}
