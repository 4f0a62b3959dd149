// Stand-in for the czxing QR scanner (not served by Maven Central): only the members this app calls. No camera or decoder here: it scans nothing.
package me.devilsen.czxing.code;

/** Kinds of code. */
public enum BarcodeFormat {
    QR_CODE, DATA_MATRIX, PDF_417, AZTEC, CODE_128, CODE_39, CODE_93, EAN_13, EAN_8, UPC_A, UPC_E, CODABAR, ITF
}
