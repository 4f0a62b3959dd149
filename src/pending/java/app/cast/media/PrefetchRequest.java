/*
 * A MediaRequest whose execute asks the session's MediaChannel to prefetch, passing its request id
 * and the caller's custom JSON data unchanged.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

import org.json.JSONObject;

public final class PrefetchRequest extends MediaRequest {
    public final CastMediaSession session;
    public final JSONObject customData;

    public PrefetchRequest(CastMediaSession session, JSONObject customData) {
        // Passes false to MediaRequest, as the other custom-data requests here do.
        super(session, false);
        this.session = session;
        this.customData = customData;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(this.session);
        channel.prefetch(this.getRequestId(), this.customData);
    }
}
