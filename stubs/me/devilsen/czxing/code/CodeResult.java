// Stand-in for the czxing QR scanner (not served by Maven Central): only the members this app calls. No camera or decoder here: it scans nothing.
package me.devilsen.czxing.code;

/** A decoded code: its text and format. */
public class CodeResult {
    private final String text;
    private final BarcodeFormat format;

    public CodeResult(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public BarcodeFormat getFormat() {
        return format;
    }
}
