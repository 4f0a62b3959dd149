// Stand-in for GSYVideoPlayer (not served by Maven Central): only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/** Player logging. */
public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfError(String log) {
        Log.e(TAG, log);
    }

    public static void printfLog(String log) {
        Log.i(TAG, log);
    }
}
