// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

/** A failed capture. */
public class ImageCaptureException extends Exception {
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAMERA_CLOSED = 3;

    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }

    public int getImageCaptureError() {
        return imageCaptureError;
    }
}
