// Stand-in for GSYVideoPlayer (not served by Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** What a player view hears from the media engine. */
public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onError(int what, int extra);

    void onVideoSizeChanged();

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume(boolean seek);
}
