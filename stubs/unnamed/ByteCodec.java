// Stand-in for R8-merged library classes under one name; kind 26 is Flutter's FlutterJNI.Factory.
package unnamed;

public final class ByteCodec {
    public final int kind;

    public ByteCodec(int kind) {
        this.kind = kind;
    }

    /** As AndroidX's FragmentLayoutInflaterFactory: the factory of its fragment manager (LoadResultHolder kind 23). */
    public LoadResultHolder fragmentManager;

    public ByteCodec(LoadResultHolder fragmentManager) {
        this(23);
        this.fragmentManager = fragmentManager;
    }

    /** As media3's CueEncoder: a duration and its cues as bytes (a marshalled Parcel). */
    public static byte[] encode(long durationUs, com.google.common.collect.ImmutableList cues) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            parcel.writeLong(durationUs);
            parcel.writeList(cues);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
