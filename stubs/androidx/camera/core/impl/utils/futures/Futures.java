// Stand-in for AndroidX CameraX (served by Google Maven, not Maven Central): only the members this app and its camera library call. The device's one camera is simulated: binding succeeds, a capture writes a small real picture.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Futures that are done when made: the simulated camera answers at once. */
public final class Futures {
    private Futures() {
    }

    /** A future that failed with the given cause. */
    public static <V> ListenableFuture<V> immediateFailedFuture(Throwable cause) {
        return new Immediate<>(null, cause);
    }

    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return new Immediate<>(value, null);
    }

    private static final class Immediate<V> implements ListenableFuture<V> {
        private final V value;
        private final Throwable cause;

        Immediate(V value, Throwable cause) {
            this.value = value;
            this.cause = cause;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() throws ExecutionException {
            if (cause != null) throw new ExecutionException(cause);
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) throws ExecutionException {
            return get();
        }
    }
}
