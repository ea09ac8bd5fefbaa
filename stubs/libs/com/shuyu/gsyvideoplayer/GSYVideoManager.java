// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the app-wide player control: pauses, resumes and
// releases the player started last, and closes an open fullscreen player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    /** The player started last (or its fullscreen copy while that is open); the players keep it up to date. */
    public static GSYVideoPlayer current;

    /** Closes the fullscreen player open over this activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoPlayer && ((GSYVideoPlayer) child).backFromFull()) {
                return true;
            }
        }
        return false;
    }

    /** Whether a fullscreen player is open over this activity (the small window doesn't count). */
    public static boolean isFullState(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoPlayer && !((GSYVideoPlayer) child).isSmall()) {
                return true;
            }
        }
        return false;
    }

    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        if (current != null) {
            current.onVideoResume(false);
        }
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
        }
    }
}
