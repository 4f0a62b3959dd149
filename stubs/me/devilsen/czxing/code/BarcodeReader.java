// Stand-in for the czxing QR scanner (not served by Maven Central): only the members this app calls. No camera or decoder here: it scans nothing.
package me.devilsen.czxing.code;

import android.graphics.Bitmap;

/** Reads codes from pictures. Without the native decoder no code is found. */
public class BarcodeReader {
    private static final BarcodeReader INSTANCE = new BarcodeReader();

    public static BarcodeReader getInstance() {
        return INSTANCE;
    }

    /** The code in the picture, or null when none is found. */
    public CodeResult read(Bitmap bitmap) {
        return null;
    }
}
