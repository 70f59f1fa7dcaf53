/*
 * Immutable holder for an APIC frame's picture: MIME type, description, picture type code and raw
 * image bytes, with the fixed id APIC passed to the superclass. Writing hands only the bytes and
 * type code to the builder. Equality and hashing cover all four fields and compare the byte array
 * by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** An {@code APIC} ID3 frame holding an attached picture. */
public final class AttachedPictureFrame extends Id3Frame {

    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final void writeTo(MetadataBuilder frameWriter) {
        // Only the picture bytes and type code reach the builder, so mimeType and description are
        // not written by this call.
        frameWriter.writeBytes(this.pictureData, pictureType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // mimeType is dereferenced directly, so a null mimeType on this object throws
            // NullPointerException. description may be null on either side because it goes through
            // Objects.equals.
            return other != null && AttachedPictureFrame.class == other.getClass() && pictureType == ((AttachedPictureFrame) other).pictureType && mimeType.equals(((AttachedPictureFrame) other).mimeType) && Objects.equals(this.description, ((AttachedPictureFrame) other).description) && Arrays.equals(this.pictureData, ((AttachedPictureFrame) other).pictureData);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier pattern seeded with 17 (527 = 17 * 31). It folds in
        // pictureType, then mimeType through EncodingUtil.combineHash, then description (0 when
        // null), and finally the array contents.
        int result = EncodingUtil.combineHash((527 + this.pictureType) * 31, 31, this.mimeType);
        result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
        return Arrays.hashCode(this.pictureData) + result;
    }

    @Override
    public final String toString() {
        return this.id + ": mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
