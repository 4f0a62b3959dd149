/*
 * Typed callbacks for nine stages of a session's life; each receives the session already narrowed
 * to T by SessionEventForwarder.
 */
package app.cast;

public interface SessionListener<T extends CastSession> {
    void onSessionEnded(T session, int error);
    void onSessionEnding(T session);
    void onSessionResumeFailed(T session, int error);
    void onSessionResumed(T session, boolean wasSuspended);
    void onSessionResuming(T session, String s);
    void onSessionStartFailed(T session, int error);
    void onSessionStarted(T session, String s);
    void onSessionStarting(T session);
    void onSessionSuspended(T session, int reason);
}
