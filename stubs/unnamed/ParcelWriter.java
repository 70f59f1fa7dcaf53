// Stand-in for Play services' SafeParcelWriter: an object header, then fields each as an int header (id | size << 16, or id | 0xFFFF0000 and the size after it) and their bytes.
package unnamed;

import android.os.Parcel;

public final class ParcelWriter {
    private static final int LONG_SIZE = 0xFFFF;

    /** Starts an object; returns the position its length is filled in from. */
    public static int beginObjectHeader(int id, Parcel parcel) {
        return beginVariable(parcel, id);
    }

    public static int beginHeader(int id, Parcel parcel) {
        return beginObjectHeader(id, parcel);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        finishVariable(parcel, start);
    }

    public static void endHeader(int start, Parcel parcel) {
        finishObjectHeader(start, parcel);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= LONG_SIZE) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    /** A null string is left out. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginVariable(parcel, id);
            parcel.writeString(value);
            finishVariable(parcel, start);
        }
    }

    /** A null array is left out. */
    public static void writeStringArray(Parcel parcel, int id, String[] value) {
        if (value != null) {
            int start = beginVariable(parcel, id);
            parcel.writeStringArray(value);
            finishVariable(parcel, start);
        }
    }

    private static int beginVariable(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishVariable(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
