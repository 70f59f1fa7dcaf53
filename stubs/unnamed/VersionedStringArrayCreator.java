// Stand-in for Play services' merged SafeParcelable creators under a second name; see ParcelCreator.
package unnamed;

public final class VersionedStringArrayCreator extends ParcelCreator {
    public VersionedStringArrayCreator(int kind) {
        super(kind);
    }
}
