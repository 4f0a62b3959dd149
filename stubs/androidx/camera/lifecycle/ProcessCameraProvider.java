// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Binds use cases to the cameras of the device (a simulated back and front camera) for a lifecycle. */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    /**
     * The Context is ignored and the future is already done, unlike CameraX, whose provider future
     * completes only after camera initialization.
     */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /** Binds the use cases to the selected camera until the owner is destroyed. */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        List<UseCase> added = new ArrayList<>(Arrays.asList(useCases));
        synchronized (bound) {
            // A use case already bound is skipped silently here, while CameraX throws
            // IllegalStateException when it is bound to a different lifecycle.
            added.removeAll(bound);
            bound.addAll(added);
        }
        for (UseCase useCase : added) useCase.setBound(true);
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            unbind(added);
        } else {
            lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) unbind(added);
            });
        }
        // The selector is ignored here, so front and back give the same simulated camera; CameraX
        // throws IllegalArgumentException when no camera matches.
        return new SimulatedCamera();
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCaseGroup useCaseGroup) {
        return bindToLifecycle(lifecycleOwner, cameraSelector, useCaseGroup.getUseCases().toArray(new UseCase[0]));
    }

    public boolean isBound(UseCase useCase) {
        synchronized (bound) {
            return bound.contains(useCase);
        }
    }

    private void unbind(List<UseCase> useCases) {
        synchronized (bound) {
            bound.removeAll(useCases);
        }
        for (UseCase useCase : useCases) useCase.setBound(false);
    }

    public void unbindAll() {
        List<UseCase> all;
        synchronized (bound) {
            all = new ArrayList<>(bound);
        }
        unbind(all);
    }

    /** A camera with a 1x to 8x zoom whose focus always succeeds. */
    private static final class SimulatedCamera implements Camera, CameraControl, CameraInfo {
        private static final float MIN_ZOOM = 1f;
        private static final float MAX_ZOOM = 8f;

        private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(zoom(MIN_ZOOM));

        private static ZoomState zoom(float ratio) {
            return new ZoomState() {
                @Override
                public float getZoomRatio() {
                    return ratio;
                }

                @Override
                public float getMinZoomRatio() {
                    return MIN_ZOOM;
                }

                @Override
                public float getMaxZoomRatio() {
                    return MAX_ZOOM;
                }

                @Override
                public float getLinearZoom() {
                    return (ratio - MIN_ZOOM) / (MAX_ZOOM - MIN_ZOOM);
                }
            };
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }

        @Override
        public boolean isFocusMeteringSupported(FocusMeteringAction action) {
            // Metering is reported supported, and focus succeeds at once, for any action, where
            // CameraX answers from the device's hardware.
            return true;
        }

        @Override
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            return Futures.immediateFuture(new FocusMeteringResult(true));
        }

        @Override
        public ListenableFuture<Void> cancelFocusAndMetering() {
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            if (ratio < MIN_ZOOM || ratio > MAX_ZOOM) {
                return Futures.immediateFailedFuture(new IllegalArgumentException(
                        "Requested zoomRatio " + ratio + " is not within valid range [" + MIN_ZOOM + " , " + MAX_ZOOM + "]"));
            }
            zoomState.postValue(zoom(ratio));
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            if (linearZoom < 0f || linearZoom > 1f) {
                return Futures.immediateFailedFuture(new IllegalArgumentException(
                        "Requested linearZoom " + linearZoom + " is not within valid range [0..1]"));
            }
            return setZoomRatio(MIN_ZOOM + linearZoom * (MAX_ZOOM - MIN_ZOOM));
        }
    }
}
