/*
 * A MediaRequest that passes its item ids, with its request id, to MediaChannel.removeItems.
 * Unlike QueueRemoveRequest it carries no custom data and passes true to MediaRequest.
 */
package app.cast.media;

import app.cast.channel.ChannelException;

public final class RemoveItemsRequest extends MediaRequest {
    public final CastMediaSession session;
    public final int[] ids;

    public RemoveItemsRequest(CastMediaSession session, boolean skipStatus, int[] ids) {
        super(session, true);
        this.session = session;
        this.ids = ids;
    }

    @Override
    public final void execute() throws ChannelException {
        MediaChannel channel = CastMediaSession.getChannel(this.session);
        channel.removeItems(this.getRequestId(), this.ids);
    }
}
