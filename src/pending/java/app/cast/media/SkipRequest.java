/*
 * A MediaRequest whose execute calls MediaChannel.sendCommand with 0 and -1L in the second and
 * third slots and 0 in the fifth. It puts position in the seventh slot, which PauseRequest,
 * SeekRequest and StopRequest all leave null.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

import org.json.JSONObject;

public final class SkipRequest extends MediaRequest {
    public final CastMediaSession session;
    public final int position;
    public final JSONObject customData;

    public SkipRequest(CastMediaSession session, int position, JSONObject customData) {
        super(session, false);
        this.session = session;
        this.position = position;
        this.customData = customData;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(session);
        channel.sendCommand(this.getRequestId(),
                0,
                -1L,
                null,
                0,
                null,
                position,
                this.customData);
    }
}
