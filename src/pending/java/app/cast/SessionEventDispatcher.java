/*
 * Fans out Cast API listener events to every listener registered on the session. Each event
 * iterates over a fresh HashSet copy of the listener collection, so a listener can add or remove
 * listeners during its callback without disturbing the loop. An entry present twice is called
 * once. Delivery order is not defined by the HashSet.
 */
package app.cast;

import com.google.android.gms.cast.ApplicationMetadata;

import java.util.HashSet;

import client.CastApi;

public final class SessionEventDispatcher extends CastApi.Listener {
    public final CastSessionHost session;

    public SessionEventDispatcher(CastSessionHost session) {
        this.session = session;
    }

    @Override
    public final void onApplicationStatusChanged(int applicationStatusCode) {
        // The copy is taken per event, so a listener added during this loop first hears the next
        // event.
        for (CastApi.Listener sessionEventsListener : new HashSet<>(CastSessionHost.getCastListeners(session))) {
            sessionEventsListener.onApplicationStatusChanged(applicationStatusCode);
        }
    }

    @Override
    public final void onApplicationDisconnected(int statusCode) {
        // The session's status and the session itself are updated before any listener runs, so
        // listeners are called only after the session has been told.
        CastSessionHost.updateStatus(session, statusCode);
        session.notifyApplicationDisconnected(statusCode);
        for (CastApi.Listener sessionEventsListener : new HashSet<>(CastSessionHost.getCastListeners(session))) {
            sessionEventsListener.onApplicationDisconnected(statusCode);
        }
    }

    @Override
    public final void onApplicationMetadataChanged(ApplicationMetadata applicationMetadata) {
        for (CastApi.Listener sessionEventsListener : new HashSet<>(CastSessionHost.getCastListeners(session))) {
            sessionEventsListener.onApplicationMetadataChanged(applicationMetadata);
        }
    }

    @Override
    public final void onVolumeChanged() {
        for (CastApi.Listener sessionEventsListener : new HashSet<>(CastSessionHost.getCastListeners(session))) {
            sessionEventsListener.onVolumeChanged();
        }
    }

    @Override
    public final void onStandbyStateChanged(int actionCode) {
        for (CastApi.Listener sessionEventsListener : new HashSet<>(CastSessionHost.getCastListeners(session))) {
            sessionEventsListener.onStandbyStateChanged(actionCode);
        }
    }

    @Override
    public final void onActiveInputStateChanged() {
        for (CastApi.Listener sessionEventsListener : new HashSet<>(CastSessionHost.getCastListeners(session))) {
            sessionEventsListener.onActiveInputStateChanged();
        }
    }
}
