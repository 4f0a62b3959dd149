/*
 * Base listener whose methods all do nothing, so subclasses override only the events they need.
 */
package app.cast;

import com.google.android.gms.cast.SessionState;

public abstract class SessionStateListener {
    public void onErrorCode(int errorCode) {
    }

    public void onSessionStateChanged(int state, SessionState sessionState) {
    }

    public void onStatusChanged(int errorCode, int state) {
    }
}
