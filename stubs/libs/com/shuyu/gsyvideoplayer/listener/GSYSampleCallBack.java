// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player events a caller may override. The
// arguments after the URL are the video title and the player concerned.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's class implements VideoAllCallBack, with more events such as onPlayError and
 * onClickStartIcon; this stub offers only these six.
 */
public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
    }

    /** Not called by this stand-in: without decoding a video never reaches its end. */
    public void onAutoComplete(String url, Object... objects) {
    }

    public void onClickStartError(String url, Object... objects) {
    }

    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }

    public void onQuitSmallWidget(String url, Object... objects) {
    }
}
