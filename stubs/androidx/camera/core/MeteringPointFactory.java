// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

/** Turns a point of a view into a metering point of the camera's picture. */
public abstract class MeteringPointFactory {
    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(convertX(x), convertY(y));
    }

    protected abstract float convertX(float x);

    protected abstract float convertY(float y);
}
