/*
 * Answers session manager queries by delegating each one to the owning CastSessionManager, which
 * creates this stub.
 */
package app.cast;

import wrapper.WrappedObject;

public final class SessionManagerStub extends SessionManagerBase {
    public final CastSessionManager manager;

    public SessionManagerStub(CastSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final String getApplicationId() {
        return manager.getApplicationId();
    }

    @Override
    public final boolean isSessionActive() {
        return manager.isSessionActive();
    }

    @Override
    public final WrappedObject getWrappedSession(String uniqueId) {
        CastSession session = manager.findSession(uniqueId);

        // An unknown id maps to null rather than an exception, so callers must expect a null
        // wrapper.
        if (session == null) {
            return null;
        }

        return session.getWrappedObject();
    }
}
