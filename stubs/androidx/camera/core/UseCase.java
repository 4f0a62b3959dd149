// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

/** Something a camera is bound to: a preview, an analysis or a capture. */
public abstract class UseCase {
    private volatile boolean bound;
    private int targetRotation;

    public boolean isBound() {
        return bound;
    }

    /** Set by the camera provider. */
    public void setBound(boolean bound) {
        this.bound = bound;
    }

    /** The display rotation (Surface.ROTATION_*) the output is meant for. */
    protected int getTargetRotationInternal() {
        return targetRotation;
    }

    protected void setTargetRotationInternal(int targetRotation) {
        this.targetRotation = targetRotation;
    }
}
