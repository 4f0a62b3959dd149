// Stand-in for GSYVideoPlayer (not served by Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** Told each new player state (the CURRENT_STATE_* values of GSYVideoView). */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
