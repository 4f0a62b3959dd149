/*
 * Abstract base that is at once atomic integer state, a FusionQueue and a Reactive Streams
 * Subscription. Both offer methods throw, so subclasses are used only through poll, isEmpty, clear
 * and requestFusion.
 */
package app.rx;

import queue.FusionQueue;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

/**
 * The inherited integer value gives subclasses atomic state without a separate field.
 */
public abstract class FusionSubscription<T> extends AtomicInteger implements FusionQueue, Subscription {

    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(Object a) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    public final boolean offer(T a, T b) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public abstract Object poll() throws Exception;

    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract void clear();

    @Override
    public abstract int requestFusion(int mode);
}
