// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app calls. There is no camera here: binding fails as on a device without one.
package androidx.camera.core;

/** Something a camera is bound to: a preview or a capture. */
public abstract class UseCase {
    private volatile boolean bound;

    public boolean isBound() {
        return bound;
    }

    /** Set by the camera provider. */
    public void setBound(boolean bound) {
        this.bound = bound;
    }
}
