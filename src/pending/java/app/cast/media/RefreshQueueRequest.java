/*
 * A MediaRequest whose execute calls MediaChannel.refreshQueue with only its request id; it passes
 * true to MediaRequest, as RemoveItemsRequest also does.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

public final class RefreshQueueRequest extends MediaRequest {
    public final CastMediaSession session;

    public RefreshQueueRequest(CastMediaSession session, boolean skipStatus) {
        super(session, true);
        this.session = session;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(this.session);
        channel.refreshQueue(this.getRequestId());
    }
}
