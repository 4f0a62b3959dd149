// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app calls. There is no camera here: binding fails as on a device without one.
package androidx.camera.core;

/** A bound camera. */
public interface Camera {
}
