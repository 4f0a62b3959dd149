// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

/** The shape of a use case's output. */
public final class AspectRatio {
    public static final int RATIO_DEFAULT = -1;
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
