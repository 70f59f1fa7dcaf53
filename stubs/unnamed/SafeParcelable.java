// Stand-in for Play services' AbstractSafeParcelable: a Parcelable written as numbered fields (IdentityRecord and VersionedStringArray extend it).
package unnamed;

import android.os.Parcelable;

public abstract class SafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
