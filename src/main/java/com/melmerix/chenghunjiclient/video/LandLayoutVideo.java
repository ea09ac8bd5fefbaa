/*
 * A StandardGSYVideoPlayer subclass that adds no behaviour; its two constructors only forward to
 * the base player, for creation in code or from XML.
 */
package com.melmerix.chenghunjiclient.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 动态详情的视频播放器
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
