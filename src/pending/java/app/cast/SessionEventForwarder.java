/*
 * Receives session lifecycle events that carry wrapped session objects and forwards them to a
 * typed SessionListener. The nine event methods all follow one pattern. Each unwraps the session
 * and tests it with sessionClass.isInstance. It then checks that a listener exists and calls the
 * matching listener method with the cast session and any extra argument unchanged. Events for a
 * session of another class, or with no session, are dropped without notice. getWrappedListener
 * wraps the listener itself, not this forwarder.
 */
package app.cast;

import android.os.RemoteException;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

import wrapper.WrappedObject;
import wrapper.Wrappers;

public final class SessionEventForwarder<T extends CastSession> extends SyncHandler {
    /**
     * Class token used to filter sessions at run time, since T is erased and the casts below
     * cannot tell subclasses apart.
     */
    public final Class<T> sessionClass;

    /**
     * May be null; each forwarding method checks it before calling.
     */
    @NotOnlyInitialized
    public final SessionListener<T> listener;

    public SessionEventForwarder(SessionListener<T> listener, Class<T> sessionClass) {
        this.listener = listener;
        this.sessionClass = sessionClass;
    }

    @Override
    public final void onSessionEnded(WrappedObject sessionWrapper, int error) throws RemoteException {
        // The cast is checked only against CastSession, the bound of T, so an unwrapped object of
        // any other type throws here; isInstance then narrows to the exact class.
        @SuppressWarnings("unchecked")
        T session = (T) Wrappers.unwrap(sessionWrapper);

        // isInstance is false for null, so an empty wrapper is ignored. For example, with
        // sessionClass set to a subclass, events for a plain CastSession are skipped.
        if (sessionClass.isInstance(session)) {
            if (listener != null) {
                listener.onSessionEnded(sessionClass.cast(session), error);
            }
        }
    }

    @Override
    public final void onSessionEnding(WrappedObject sessionWrapper) throws RemoteException {
        @SuppressWarnings("unchecked")
        T session = (T) Wrappers.unwrap(sessionWrapper);

        if (sessionClass.isInstance(session)) {
            if (listener != null) {
                listener.onSessionEnding(sessionClass.cast(session));
            }
        }
    }

    @Override
    public final void onSessionResumeFailed(WrappedObject sessionWrapper, int error) throws RemoteException {
        @SuppressWarnings("unchecked")
        T session = (T) Wrappers.unwrap(sessionWrapper);

        if (sessionClass.isInstance(session)) {
            if (listener != null) {
                // The error code passes through unchanged.
                listener.onSessionResumeFailed(sessionClass.cast(session), error);
            }
        }
    }

    @Override
    public final void onSessionResumed(WrappedObject sessionWrapper, boolean wasSuspended) throws RemoteException {
        @SuppressWarnings("unchecked")
        T session = (T) Wrappers.unwrap(sessionWrapper);

        if (sessionClass.isInstance(session)) {
            if (listener != null) {
                // wasSuspended is forwarded as given.
                listener.onSessionResumed(sessionClass.cast(session), wasSuspended);
            }
        }
    }

    @Override
    public final void onSessionResuming(WrappedObject sessionWrapper, String s) throws RemoteException {
        @SuppressWarnings("unchecked")
        T session = (T) Wrappers.unwrap(sessionWrapper);

        if (sessionClass.isInstance(session)) {
            if (listener != null) {
                // The string argument is forwarded unchanged.
                listener.onSessionResuming(sessionClass.cast(session), s);
            }
        }
    }

    @Override
    public final void onSessionStartFailed(WrappedObject sessionWrapper, int error) throws RemoteException {
        @SuppressWarnings("unchecked")
        T session = (T) Wrappers.unwrap(sessionWrapper);

        if (sessionClass.isInstance(session)) {
            if (listener != null) {
                listener.onSessionStartFailed(sessionClass.cast(session), error);
            }
        }
    }

    @Override
    public final void onSessionStarted(WrappedObject sessionWrapper, String s) throws RemoteException {
        @SuppressWarnings("unchecked")
        T session = (T) Wrappers.unwrap(sessionWrapper);

        if (sessionClass.isInstance(session)) {
            if (listener != null) {
                listener.onSessionStarted(sessionClass.cast(session), s);
            }
        }
    }

    @Override
    public final void onSessionStarting(WrappedObject sessionWrapper) throws RemoteException {
        @SuppressWarnings("unchecked")
        T session = (T) Wrappers.unwrap(sessionWrapper);

        if (sessionClass.isInstance(session)) {
            if (listener != null) {
                listener.onSessionStarting(sessionClass.cast(session));
            }
        }
    }

    @Override
    public final void onSessionSuspended(WrappedObject sessionWrapper, int reason) throws RemoteException {
        @SuppressWarnings("unchecked")
        T session = (T) Wrappers.unwrap(sessionWrapper);

        if (sessionClass.isInstance(session)) {
            if (listener != null) {
                listener.onSessionSuspended(sessionClass.cast(session), reason);
            }
        }
    }

    @Override
    public final WrappedObject getWrappedListener() {
        // Wraps the listener rather than this forwarder, so the receiver gets the listener object.
        return Wrappers.wrap(listener);
    }
}
