/*
 * A MediaRequest whose execute calls MediaChannel.sendCommand with -1 in the fifth argument. The
 * call otherwise matches PauseRequest's and forwards the caller's custom data.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

import org.json.JSONObject;

public final class StopRequest extends MediaRequest {
    public final CastMediaSession session;
    public final JSONObject customData;

    public StopRequest(CastMediaSession session, JSONObject customData) {
        super(session, false);
        this.session = session;
        this.customData = customData;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(this.session);
        channel.sendCommand(this.getRequestId(), 0, -1L, null, -1, null, null, this.customData);
    }
}
