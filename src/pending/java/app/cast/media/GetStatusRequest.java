/*
 * A MediaRequest whose execute asks the session's MediaChannel for status, passing this request's
 * id and the caller's custom JSON data unchanged.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

import org.json.JSONObject;

public final class GetStatusRequest extends MediaRequest {
    public final CastMediaSession session;
    public final JSONObject customData;

    public GetStatusRequest(CastMediaSession session, JSONObject customData) {
        // The false flag matches most requests here; RefreshQueueRequest and RemoveItemsRequest
        // pass true.
        super(session, false);
        this.session = session;
        this.customData = customData;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(this.session);
        channel.getStatus(this.getRequestId(), this.customData);
    }
}
