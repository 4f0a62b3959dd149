// Stand-in for GSYVideoPlayer (not served by Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;

/** The shared media manager the players use unless they hand out their own. */
public class GSYVideoManager extends GSYVideoBaseManager {

    private GSYVideoManager() {
        init();
    }

    /** Id of the full screen player view while one is shown. */
    public static final int FULLSCREEN_ID = View.generateViewId();
    /** Id of the small window player view while one is shown. */
    public static final int SMALL_ID = View.generateViewId();

    private static GSYVideoManager instance;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Leaves full screen when a full screen player is shown; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.findViewById(FULLSCREEN_ID) != null) {
            CommonUtil.hideNavKey(context);
            if (instance().lastListener() != null) {
                instance().lastListener().onBackFullscreen();
            }
            return true;
        }
        return false;
    }

    /** Pauses the playing video. */
    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    /** Resumes the paused video. */
    public static void onResume(boolean seek) {
        if (instance().listener() != null) {
            instance().listener().onVideoResume(seek);
        }
    }

    /** Stops and releases the playing video. */
    public static void releaseAllVideos() {
        if (instance().listener() != null) {
            instance().listener().onCompletion();
        }
        instance().releaseMediaPlayer();
    }
}
