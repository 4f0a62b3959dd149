// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

/** The view a camera preview is shown in; the simulated camera draws nothing into it. */
public class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    /** A view point as a share of the view's width and height. */
    private final MeteringPointFactory meteringPointFactory = new MeteringPointFactory() {
        @Override
        protected float convertX(float x) {
            return getWidth() > 0 ? Math.max(0f, Math.min(1f, x / getWidth())) : 0.5f;
        }

        @Override
        protected float convertY(float y) {
            return getHeight() > 0 ? Math.max(0f, Math.min(1f, y / getHeight())) : 0.5f;
        }
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return meteringPointFactory;
    }
}
