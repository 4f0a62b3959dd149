// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app calls. There is no camera here: binding fails as on a device without one.
package androidx.camera.core;

/** The live picture of a camera, drawn into a surface provider. */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** Where the preview picture goes. */
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
