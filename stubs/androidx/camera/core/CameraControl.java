// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/** Zoom and focus of a bound camera. */
public interface CameraControl {
    ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action);

    ListenableFuture<Void> cancelFocusAndMetering();

    ListenableFuture<Void> setZoomRatio(float ratio);

    ListenableFuture<Void> setLinearZoom(float linearZoom);
}
