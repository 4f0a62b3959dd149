/*
 * Relays media channel events to the listeners held by a CastMediaSession. Status, metadata,
 * queue-status, preload and ad-break events go first to every MediaStateListener from
 * getStateListeners, then to every entry of session.mediaListeners. Item, queue-list, error and
 * reorder events go to mediaListeners only. Status and metadata events first call
 * CastMediaSession.flushPendingRequests, and status events then call clearPending, before any
 * listener runs.
 */
package app.cast.media;

import app.cast.channel.MediaChannelListener;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

public final class MediaCallbackDispatcher implements MediaChannelListener {
    public final CastMediaSession session;

    public MediaCallbackDispatcher(CastMediaSession session, SessionListener listener) {
        this.session = session;
    }

    @Override
    public final void onStatusChanged() {
        flushPending();
        // Both pending-request calls finish before the first listener runs, so listeners see the
        // session only after the flush and the clear.
        CastMediaSession.clearPending(session);
        for (CastMediaSession.MediaStateListener l : CastMediaSession.getStateListeners(session)) l.onStatusChanged();
        for (CastMediaSession.MediaListener l : session.mediaListeners) l.onStatusUpdated();
    }

    @Override
    public final void onMetadataChanged() {
        flushPending();
        for (CastMediaSession.MediaStateListener l : CastMediaSession.getStateListeners(session)) l.onMetadataChanged();
        for (CastMediaSession.MediaListener l : session.mediaListeners) l.onMetadataUpdated();
    }

    @Override
    public final void onQueueStatusChanged() {
        // Queue-status, preload and ad-break events skip the pending-request calls and only fan
        // out to both listener groups.
        for (CastMediaSession.MediaStateListener l : CastMediaSession.getStateListeners(session)) l.onQueueStatusChanged();
        for (CastMediaSession.MediaListener l : session.mediaListeners) l.onQueueStatusUpdated();
    }

    @Override
    public final void onPreloadStatusChanged() {
        for (CastMediaSession.MediaStateListener l : CastMediaSession.getStateListeners(session)) l.onPreloadStatusChanged();
        for (CastMediaSession.MediaListener l : session.mediaListeners) l.onPreloadStatusUpdated();
    }

    @Override
    public final void onAdBreakStatusChanged() {
        for (CastMediaSession.MediaStateListener l : CastMediaSession.getStateListeners(session)) l.onAdBreakStatusChanged();
        for (CastMediaSession.MediaListener l : session.mediaListeners) l.onAdBreakStatusUpdated();
    }

    /**
     * Item-level and queue events, along with the error and reorder events below, reach only
     * mediaListeners; MediaStateListeners never receive them.
     */
    @Override public final void onItemsInserted(int[] ids, int toInsert) { for (CastMediaSession.MediaListener l : session.mediaListeners) l.onItemsInserted(ids, toInsert); }
    @Override public final void onItemsRemoved(int[] ids) { for (CastMediaSession.MediaListener l : session.mediaListeners) l.onItemsRemoved(ids); }
    @Override public final void onItemsUpdated(int[] ids) { for (CastMediaSession.MediaListener l : session.mediaListeners) l.onItemsUpdated(ids); }
    @Override public final void onQueueChanged() { for (CastMediaSession.MediaListener l : session.mediaListeners) l.onQueueChanged(); }

    @Override
    public final void onMediaError(MediaError error) {
        for (CastMediaSession.MediaListener l2 : session.mediaListeners) l2.onMediaError(error);
    }

    @Override
    public final void onQueueItemsChanged(MediaQueueItem[] items) {
        for (CastMediaSession.MediaListener l : session.mediaListeners) l.onQueueItemsChanged(items);
    }

    @Override
    public final void onItemsReordered(int[] negativeIndex) {
        for (CastMediaSession.MediaListener l : session.mediaListeners) l.onItemsReordered(negativeIndex);
    }

    @Override
    public final void onQueueListsChanged(List oldQueueIds, List newQueueIds, int reason) {
        // The old and new id lists and the reason are passed through untouched.
        for (CastMediaSession.MediaListener l : session.mediaListeners) l.onQueueListsChanged(oldQueueIds, newQueueIds, reason);
    }

    /**
     * Shared by the status and metadata handlers, so both reach
     * CastMediaSession.flushPendingRequests the same way.
     */
    public final void flushPending() {
        CastMediaSession.flushPendingRequests(session);
    }
}
