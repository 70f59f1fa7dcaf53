// Stand-in for ML Kit's Barcode: one code found in an image.
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    private final String rawValue;
    private final String format;

    public Barcode(String rawValue, String format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    public String getRawValue() {
        return rawValue;
    }

    /** The symbology, by ZXing's name for it (QR_CODE, EAN_13, ...). */
    public String getFormat() {
        // A String here; ML Kit returns an int format constant.
        return format;
    }
}
