// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

/** How a focus and metering action ended. */
public final class FocusMeteringResult {
    private final boolean focusSuccessful;

    public FocusMeteringResult(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }

    public boolean isFocusSuccessful() {
        return focusSuccessful;
    }
}
