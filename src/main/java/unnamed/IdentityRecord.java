/*
 * Holds a versioned record of three strings and writes it into a Parcel as one framed object whose
 * fields are numbered one to four. The version goes out as a raw int after a hand-written field
 * header, and the strings go through the writer helper.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdentityRecord extends SafeParcelable {
  public final int version;
  public final String token;
  public final String region;
  public final String label;

  public IdentityRecord(int version, String token, String region, String label) {
    this.version = version;
    this.token = token;
    this.region = region;
    this.label = label;
  }

  /** Writes the fields as numbered entries inside an object header. */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    int header = ParcelWriter.beginObjectHeader(20293, out);
    int value = version;
    // Field 1 gets an explicit header followed by the int itself, not a helper call.
    ParcelWriter.writeHeader(out, 1, 4);
    out.writeInt(value);
    ParcelWriter.writeString(out, 2, token);
    ParcelWriter.writeString(out, 3, region);
    ParcelWriter.writeString(out, 4, label);
    // Closing the header after the last field completes the framing opened at the start.
    ParcelWriter.finishObjectHeader(header, out);
  }

  public static final Parcelable.Creator<IdentityRecord> CREATOR = new ParcelCreator(10);
}
