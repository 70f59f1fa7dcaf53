/*
 * Embedded picture metadata read from a length-prefixed binary layout. parse reads the fields in a
 * fixed order, populate gives the image bytes and picture type to a MetadataBuilder as artwork,
 * and equality covers every field, including the contents of the byte array.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureFrame implements MetadataEntry {
    public final int colorCount;
    public final int colorDepth;
    public final byte[] data;
    public final String description;
    public final int height;
    public final String mimeType;
    public final int pictureType;
    public final int width;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] data) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.data = data;
    }

    /**
     * Reads, in order: picture type, MIME length and ASCII text, description length and UTF-8
     * text, width, height, colour depth, colour count, then data length and that many bytes. Each
     * string's length is read just before it. A negative data length makes new byte[] throw
     * NegativeArraySizeException.
     */
    public static PictureFrame parse(ParsableBuffer parsableBuffer) {
        int pictureType = parsableBuffer.readInt();
        // The MIME string is stored as returned by MimeTypeUtils.normalize, so equals and toString
        // see that form.
        String mimeType = MimeTypeUtils.normalize(parsableBuffer.readString(parsableBuffer.readInt(), StandardCharsets.US_ASCII));
        String description = parsableBuffer.readString(parsableBuffer.readInt(), StandardCharsets.UTF_8);
        int width = parsableBuffer.readInt();
        int height = parsableBuffer.readInt();
        int colorDepth = parsableBuffer.readInt();
        int colorCount = parsableBuffer.readInt();
        int length = parsableBuffer.readInt();
        byte[] bytes = new byte[length];
        parsableBuffer.readBytes(bytes, 0, length);
        return new PictureFrame(pictureType, mimeType, description, width, height, colorDepth, colorCount, bytes);
    }

    @Override
    public final void populate(MetadataBuilder builder) {
        builder.setArtwork(this.data, this.pictureType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof, so a subclass instance never equals a
        // PictureFrame.
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame pictureFrame = (PictureFrame) obj;
        // equals calls methods on mimeType and description, so both must be non-null.
        // Arrays.equals compares data byte by byte, not by reference.
        return this.pictureType == pictureFrame.pictureType && this.mimeType.equals(pictureFrame.mimeType) && this.description.equals(pictureFrame.description) && this.width == pictureFrame.width && this.height == pictureFrame.height && this.colorDepth == pictureFrame.colorDepth && this.colorCount == pictureFrame.colorCount && Arrays.equals(this.data, pictureFrame.data);
    }

    @Override
    public final int hashCode() {
        // A 31-based chain seeded with 527 plus pictureType, folding in the two strings through
        // BuilderUtils.hashString and then the ints in the same order equals checks them; the
        // array hash is added last.
        int result = ((((BuilderUtils.hashString(BuilderUtils.hashString((527 + this.pictureType) * 31, 31, this.mimeType), 31, this.description) + this.width) * 31 + this.height) * 31 + this.colorDepth) * 31 + this.colorCount) * 31;
        return Arrays.hashCode(this.data) + result;
    }

    @Override
    public final String toString() {
        // Shows only the MIME type and description, not the dimensions or bytes.
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }
}
