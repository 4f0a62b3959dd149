// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

/** What a bound camera can do and its current zoom. */
public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    boolean isFocusMeteringSupported(FocusMeteringAction action);
}
