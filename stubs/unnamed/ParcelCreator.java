// Stand-in for Play services' merged SafeParcelable creators: reads what ParcelWriter wrote, kind 10 an IdentityRecord and kind 29 a VersionedStringArray (the CREATOR of each).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The object header's id goes unchecked here; Play services throws unless it is the fixed
        // object id.
        int end = readHeaderEnd(parcel, parcel.readInt());
        int version = 0;
        Object[] fields = new Object[5];
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            int fieldEnd = readHeaderEnd(parcel, header);
            if (id == 1) {
                version = parcel.readInt();
            } else if (id < fields.length) {
                fields[id] = kind == 29 ? parcel.createStringArray() : parcel.readString();
            }
            parcel.setDataPosition(fieldEnd);
        }
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
        switch (kind) {
            case 29:
                return new VersionedStringArray(version, (String[]) fields[2]);
            default:
                return new IdentityRecord(version, (String) fields[2], (String) fields[3], (String) fields[4]);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 29 ? new VersionedStringArray[size] : new IdentityRecord[size];
    }

    /** Reads the size part of a header and returns where its content ends. */
    private static int readHeaderEnd(Parcel parcel, int header) {
        int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
        return parcel.dataPosition() + size;
    }
}
