/*
 * A MediaRequest whose execute passes its item ids and custom JSON data, with its request id, to
 * MediaChannel.queueRemove.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

import org.json.JSONObject;

public final class QueueRemoveRequest extends MediaRequest {
    public final CastMediaSession session;
    public final int[] ids;
    public final JSONObject customData;

    public QueueRemoveRequest(CastMediaSession session, int[] ids, JSONObject customData) {
        super(session, false);
        this.session = session;
        // The ids array is stored as given, not copied, so later changes by the caller show up
        // when execute runs.
        this.ids = ids;
        this.customData = customData;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(this.session);
        channel.queueRemove(this.getRequestId(), this.ids, this.customData);
    }
}
