// Stand-in for GSYVideoPlayer (not served by Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer.player;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/** Hands out the media engine in use. */
public class PlayerFactory {

    /** The engine of the shared GSYVideoManager. */
    public static IPlayerManager getPlayManager() {
        return GSYVideoManager.instance();
    }
}
