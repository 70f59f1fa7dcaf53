// Stand-in for Play services' AbstractSafeParcelable under a second name; see SafeParcelable.
package unnamed;

public abstract class ParcelableBase extends SafeParcelable {
}
