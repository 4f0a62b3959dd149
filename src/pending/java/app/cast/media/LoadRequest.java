/*
 * A MediaRequest whose execute passes its MediaLoadRequestData and request id to the session's
 * MediaChannel load call; the data is held as given until then.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

import com.google.android.gms.cast.MediaLoadRequestData;

public final class LoadRequest extends MediaRequest {
    public final CastMediaSession session;
    public final MediaLoadRequestData data;

    public LoadRequest(CastMediaSession session, MediaLoadRequestData data) {
        super(session, false);
        this.session = session;
        this.data = data;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(this.session);
        channel.load(this.getRequestId(), this.data);
    }
}
