// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the library's log helper, writing to Logcat.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    /**
     * Logs every message; GSYVideoPlayer's own Debuger logs only after Debuger.enable() has been
     * called.
     */
    public static void printfLog(String message) {
        Log.d(TAG, message);
    }

    public static void printfError(String message) {
        Log.e(TAG, message);
    }
}
