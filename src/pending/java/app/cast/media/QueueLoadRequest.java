/*
 * A MediaRequest that holds every queueLoad argument (items, startIndex, repeatMode,
 * playbackPosition and custom data) and passes them with its request id to the session's
 * MediaChannel when executed.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

public final class QueueLoadRequest extends MediaRequest {
    public final CastMediaSession session;
    public final MediaQueueItem[] items;
    public final int startIndex;
    public final int repeatMode;
    public final long playbackPosition;
    public final JSONObject customData;

    public QueueLoadRequest(CastMediaSession session, MediaQueueItem[] items, int startIndex, int repeatMode, long playbackPosition, JSONObject customData) {
        // The false flag matches the other custom-data requests.
        super(session, false);
        this.session = session;
        this.items = items;
        this.startIndex = startIndex;
        this.repeatMode = repeatMode;
        this.playbackPosition = playbackPosition;
        this.customData = customData;
    }

    @Override
    public final void execute() {
        CastMediaSession.getChannel(session).queueLoad(this.getRequestId(), this.items, this.startIndex, this.repeatMode, this.playbackPosition, this.customData);
    }
}
