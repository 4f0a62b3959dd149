// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

/** Frames of the camera for analysis; the library binds it but sets no analyzer. */
public final class ImageAnalysis extends UseCase {
    private ImageAnalysis(int targetRotation) {
        setTargetRotationInternal(targetRotation);
    }

    public void setTargetRotation(int rotation) {
        setTargetRotationInternal(rotation);
    }

    public static final class Builder {
        private int targetRotation;

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(targetRotation);
        }
    }
}
