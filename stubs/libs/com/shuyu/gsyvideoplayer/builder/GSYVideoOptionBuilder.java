// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): collects a video's URL, title, thumb, lock option
// and callbacks and applies them to a player with build(player). Touch gestures, auto-rotation, animation,
// seeking and caching belong to real playback, which this stand-in does not do, so those options are ignored.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoOptionBuilder {

    private String url = "";
    private String videoTitle = "";
    private View thumb;
    private boolean needLockFull;
    private GSYSampleCallBack callBack = new GSYSampleCallBack();
    private GSYVideoProgressListener progressListener;
    private LockClickListener lockClickListener;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        return this;
    }

    public GSYVideoOptionBuilder setSeekRatio(float seekRatio) {
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View thumb) {
        this.thumb = thumb;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public void build(GSYVideoPlayer player) {
        player.setUp(url, videoTitle);
        if (thumb != null) {
            player.setThumbImageView(thumb);
        }
        player.setVideoAllCallBack(callBack);
        player.setGSYVideoProgressListener(progressListener);
        player.setLockClickListener(lockClickListener);
        player.setNeedLockFull(needLockFull);
    }
}
