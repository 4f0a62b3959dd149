// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

/** A point of the camera's picture, each coordinate from 0 to 1, to focus or meter on. */
public class MeteringPoint {
    private final float x;
    private final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
