/*
 * A MediaRequest whose execute sends its item ids, insertBefore value and custom data, with its
 * request id, through MediaChannel.queueUpdate.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

import org.json.JSONObject;

public final class QueueUpdateRequest extends MediaRequest {
    public final CastMediaSession session;
    public final int[] ids;
    public final int insertBefore;
    public final JSONObject customData;

    public QueueUpdateRequest(CastMediaSession session, int[] ids, int insertBefore, JSONObject customData) {
        super(session, false);
        this.session = session;
        this.ids = ids;
        // Like ids, insertBefore is fixed at construction; execute only forwards the stored
        // values.
        this.insertBefore = insertBefore;
        this.customData = customData;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(this.session);
        channel.queueUpdate(this.getRequestId(), this.ids, this.insertBefore, this.customData);
    }
}
