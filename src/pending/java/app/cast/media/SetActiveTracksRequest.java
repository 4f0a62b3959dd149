/*
 * A MediaRequest whose execute calls MediaChannel.setActiveTracks with its request id and custom
 * JSON data; this request holds no track ids.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

import org.json.JSONObject;

public final class SetActiveTracksRequest extends MediaRequest {
    public final CastMediaSession session;
    public final JSONObject customData;

    public SetActiveTracksRequest(CastMediaSession session, JSONObject customData) {
        super(session, false);
        this.session = session;
        this.customData = customData;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(this.session);
        channel.setActiveTracks(this.getRequestId(), this.customData);
    }
}
