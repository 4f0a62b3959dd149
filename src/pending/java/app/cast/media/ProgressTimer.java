/*
 * Repeats a tick on the session's Handler every interval milliseconds between start and stop. Each
 * tick is run by ProgressTimerTask, which hands this timer's listener set to
 * CastMediaSession.notifyProgressListeners.
 */
package app.cast.media;

import java.util.HashSet;
import java.util.Set;

public final class ProgressTimer {
    public final long interval;
    /**
     * A HashSet, so adding the same listener twice keeps one entry and removing it once drops it.
     */
    public final Set listeners;
    public final Runnable ticker;
    public boolean running;
    public final CastMediaSession session;

    public ProgressTimer(CastMediaSession session, long interval) {
        this.session = session;
        this.listeners = new HashSet();
        this.interval = interval;
        this.ticker = new ProgressTimerTask(this, session);
    }

    public final long getInterval() {
        return this.interval;
    }
    public final void addListener(CastMediaSession.ProgressListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(CastMediaSession.ProgressListener listener) {
        this.listeners.remove(listener);
    }

    public final void start() {
        // Removing any queued tick first means calling start twice still leaves one tick chain,
        // not two; with an interval of 1000 the first tick comes about 1000 ms later.
        CastMediaSession.getHandler(this.session).removeCallbacks(ticker);
        running = true;
        CastMediaSession.getHandler(session).postDelayed(this.ticker, interval);
    }

    public final void stop() {
        CastMediaSession.getHandler(session).removeCallbacks(ticker);
        // The running flag only mirrors start and stop calls.
        running = false;
    }

    public final boolean hasListeners() {
        return !this.listeners.isEmpty();
    }

    public final boolean isRunning() {
        return this.running;
    }

    public static long intervalOf(ProgressTimer t) { return t.interval; }
    public static Set listenersOf(ProgressTimer t) { return t.listeners; }
}
