/*
 * Adapts connection events from the client layer into calls on the session's ConnectionCallbacks,
 * fetched from CastSessionHost for each event. A handler does nothing while no callbacks are set.
 * A RemoteException raised by the callback is logged under the handler's name and is not rethrown.
 * Integer codes for a failure or a disconnect are wrapped in a ConnectionResult before delivery.
 */
package app.cast;

import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

import client.ConnectionEvents;

public final class ConnectionCallbacksHandler extends ConnectionEvents {
    public final CastSessionHost session;

    public ConnectionCallbacksHandler(CastSessionHost session) {
        this.session = session;
    }

    @Override
    public final void onConnected() {
        // The callbacks are looked up on each event rather than cached, so callbacks set after
        // construction are still reached.
        if (CastSessionHost.getCastSessionCallbacks(session) != null) {
            try {
                if (CastSessionHost.getConnectionObserver(session) != null) {
                    // The observer runs before the session callbacks; if it throws a
                    // RemoteException, onConnected below is skipped and the same log entry is
                    // written.
                    CastSessionHost.getConnectionObserver(session).notifyConnected();
                }

                // No connection hint is available here, so null is passed.
                CastSessionHost.getCastSessionCallbacks(session).onConnected(null);
            } catch (RemoteException e) {
                CastSessionHost.getLogger().logError(e, "Unable to call %s on %s.", "onConnected", ConnectionCallbacks.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onConnectionFailed(int i) {
        if (CastSessionHost.getCastSessionCallbacks(session) != null) {
            try {
                ConnectionCallbacks ConnectionCallbacks = CastSessionHost.getCastSessionCallbacks(session);
                // The raw int becomes the ConnectionResult's error code; for example, 7 becomes
                // new ConnectionResult(7).
                ConnectionResult connectionResult = new ConnectionResult(i);
                ConnectionCallbacks.onConnectionFailed(connectionResult);
            } catch (RemoteException e) {
                CastSessionHost.getLogger().logError(e, "Unable to call %s on %s.", "onConnectionFailed", ConnectionCallbacks.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        if (CastSessionHost.getCastSessionCallbacks(session) != null) {
            try {
                // The suspension reason is passed through unchanged.
                CastSessionHost.getCastSessionCallbacks(session).onConnectionSuspended(i);
            } catch (RemoteException e) {
                CastSessionHost.getLogger().logError(e, "Unable to call %s on %s.", "onConnectionSuspended", ConnectionCallbacks.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onDisconnected(int i) {
        if (CastSessionHost.getCastSessionCallbacks(session) != null) {
            try {
                // A disconnect is reported to the session as a failed connection.
                ConnectionCallbacks ConnectionCallbacks = CastSessionHost.getCastSessionCallbacks(session);
                ConnectionResult connectionResult = new ConnectionResult(i);
                ConnectionCallbacks.onConnectionFailed(connectionResult);
            } catch (RemoteException e) {
                // The log names onDisconnected even though the call that failed was
                // onConnectionFailed.
                CastSessionHost.getLogger().logError(e, "Unable to call %s on %s.", "onDisconnected", ConnectionCallbacks.class.getSimpleName());
            }
        }
    }
}
