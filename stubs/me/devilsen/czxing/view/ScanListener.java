// Stand-in for the czxing QR scanner (not served by Maven Central): only the members this app calls. No camera or decoder here: it scans nothing.
package me.devilsen.czxing.view;

import me.devilsen.czxing.code.BarcodeFormat;

/** Scan results and camera errors. */
public interface ScanListener {
    void onScanSuccess(String result, BarcodeFormat format);

    void onOpenCameraError();

    /** Told whether the surroundings are dark. */
    interface AnalysisBrightnessListener {
        void onAnalysisBrightness(boolean isDark);
    }
}
