// Stand-in for GSYVideoPlayer (not served by Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer.player;

/** The media engine behind the players. */
public interface IPlayerManager {
    /** Left and right volume in percent (0..100). */
    void setVolume(int left, int right);
}
