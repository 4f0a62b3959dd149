/*
 * A MediaRequest whose execute calls MediaChannel.queueInsert with the stored MediaQueueItems,
 * startIndex and custom data.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

public final class QueueInsertRequest extends MediaRequest {
    public final CastMediaSession session;
    public final MediaQueueItem[] items;
    public final int startIndex;
    public final JSONObject customData;

    public QueueInsertRequest(CastMediaSession session, MediaQueueItem[] items, int startIndex, JSONObject customData) {
        super(session, false);
        this.session = session;
        this.items = items;
        this.startIndex = startIndex;
        this.customData = customData;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(this.session);
        // The values after startIndex are always 0, -1 and -1L here, so callers cannot vary them
        // through this request.
        channel.queueInsert(this.getRequestId(), this.items, this.startIndex, 0, -1, -1L, this.customData);
    }
}
