/*
 * A MediaRequest whose execute calls MediaChannel.sendCommand with position in the second
 * argument, duration in the third and 0 in the fifth. The remaining slots are null apart from the
 * request id and the custom data.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

import org.json.JSONObject;

public final class SeekRequest extends MediaRequest {
    public final CastMediaSession session;
    public final int position;
    public final JSONObject customData;
    public final long duration;

    public SeekRequest(CastMediaSession session, int position, long duration, JSONObject customData) {
        super(session, false);
        this.session = session;
        this.position = position;
        this.duration = duration;
        this.customData = customData;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(this.session);
        channel.sendCommand(this.getRequestId(), this.position, this.duration, null, 0, null, null, this.customData);
    }
}
