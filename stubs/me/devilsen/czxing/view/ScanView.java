// Stand-in for the czxing QR scanner (not served by Maven Central): only the members this app calls. No camera or decoder here: it reads only the codes it is handed.
package me.devilsen.czxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scanner view: the scan frame over where the camera picture would be. There is no camera
 * here, so opening it reports onOpenCameraError; a code handed to {@link #scan} while scanning is
 * read as if the camera had seen it.
 */
public class ScanView extends FrameLayout {
    private final ScanBoxView scanBox;
    private ScanListener scanListener;
    private ScanListener.AnalysisBrightnessListener brightnessListener;
    private boolean scanning = false;
    private boolean flashlightOn = false;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBox = new ScanBoxView(context);
        addView(scanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ScanBoxView getScanBox() {
        return scanBox;
    }

    public void setScanListener(ScanListener listener) {
        scanListener = listener;
    }

    public void setAnalysisBrightnessListener(ScanListener.AnalysisBrightnessListener listener) {
        brightnessListener = listener;
    }

    /** No camera can be opened here: reports the error. */
    public void openCamera() {
        if (scanListener != null) scanListener.onOpenCameraError();
    }

    public void closeCamera() {
        scanning = false;
    }

    public void startScan() {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    /** Reads a code held before the (absent) camera: while scanning, the listener gets it. Returns whether it was read. */
    public boolean scan(String text) {
        if (!scanning || scanListener == null) return false;
        scanListener.onScanSuccess(text, me.devilsen.czxing.code.BarcodeFormat.QR_CODE);
        return true;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        scanning = false;
        scanListener = null;
        brightnessListener = null;
    }
}
