/*
 * Parcelable that pairs a version number with a string array. writeToParcel emits them as fields 1
 * and 2 inside one header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedStringArray extends SafeParcelable {
    public static final Parcelable.Creator<VersionedStringArray> CREATOR = new ParcelCreator(29);
    public final String[] names;
    public final int version;

    public VersionedStringArray(int i, String[] strArr) {
        this.version = i;
        this.names = strArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeStringArray(parcel, 2, this.names);
        // Closes the block using the position that beginHeader returned when the block was opened.
        ParcelWriter.endHeader(beginHeader, parcel);
    }
}
