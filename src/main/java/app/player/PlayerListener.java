/*
 * Callbacks a player uses to report preparation, size changes, pause and resume, completion,
 * errors, info codes, buffering, seeks and leaving fullscreen.
 */
package app.player;

public interface PlayerListener {
    void onPrepared();
    void onVideoSizeChanged();
    void onVideoPause();
	void onVideoResume();
	void onVideoResume(boolean seek);
	void onCompletion();
	void onAutoCompletion();
	void onError(int what, int extra);
	void onInfo(int what, int extra);
    void onBufferingUpdate(int percent);
    void onSeekComplete();
    void onBackFullscreen();
}
