// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

/** Focus and metering on a point, cancelled after a while. */
public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 1 << 1;
    public static final int FLAG_AWB = 1 << 2;

    private final MeteringPoint point;
    private final int meteringMode;
    private final long autoCancelDurationMillis;

    private FocusMeteringAction(Builder builder) {
        point = builder.point;
        meteringMode = builder.meteringMode;
        autoCancelDurationMillis = builder.autoCancelDurationMillis;
    }

    public MeteringPoint getMeteringPoint() {
        return point;
    }

    public int getMeteringMode() {
        return meteringMode;
    }

    public long getAutoCancelDurationInMillis() {
        return autoCancelDurationMillis;
    }

    public static final class Builder {
        private final MeteringPoint point;
        private final int meteringMode;
        private long autoCancelDurationMillis = 5000;

        public Builder(MeteringPoint point, int meteringMode) {
            this.point = point;
            this.meteringMode = meteringMode;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            autoCancelDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(this);
        }
    }
}
