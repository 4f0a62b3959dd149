/*
 * The ticker a ProgressTimer posts. Each run notifies the timer's progress listeners and then
 * reposts itself after the timer's interval, so ticks continue until ProgressTimer.stop removes
 * the queued callback.
 */
package app.cast.media;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final ProgressTimer owner;
    public final CastMediaSession session;

    public ProgressTimerTask(ProgressTimer owner, CastMediaSession session) {
        this.owner = owner;
        this.session = session;
    }
    @Override
    public final void run() {
        CastMediaSession.notifyProgressListeners(this.owner.session, ProgressTimer.listenersOf(this.owner));
        CastMediaSession.getHandler(this.owner.session).postDelayed(this, ProgressTimer.intervalOf(this.owner));
    }
}
