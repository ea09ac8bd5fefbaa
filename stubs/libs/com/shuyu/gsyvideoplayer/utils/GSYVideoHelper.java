// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): plays the rows of a list in one shared player.
// The row adapter marks the row to play (setPlayPositionAndTag), lets the helper place the player in the
// rows it binds (addVideoPlayer) and starts it with the builder's video (startPlay). The helper moves the
// player to a small window and back, closes its fullscreen window and releases it.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class GSYVideoHelper {

    private final Context context;
    private final NormalGSYVideoPlayer player;
    private GSYVideoHelperBuilder builder;
    private int playPosition = -1;
    private String playTAG = "";
    private ViewGroup container;    // the playing row's player container

    public GSYVideoHelper(Context context, NormalGSYVideoPlayer player) {
        this.context = context;
        this.player = player;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        this.builder = builder;
    }

    public void setPlayPositionAndTag(int position, String tag) {
        playPosition = position;
        playTAG = tag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTAG() {
        return playTAG;
    }

    public boolean isSmall() {
        return player.isSmall();
    }

    public boolean isFull() {
        return player.getFullWindowPlayer() != null;
    }

    /** For each bound row: the playing row gets the player in place of its cover and play button, the others show theirs. */
    public void addVideoPlayer(int position, View cover, String tag, ViewGroup container, View playBtn) {
        boolean playing = position == playPosition && tag.equals(playTAG);
        cover.setVisibility(playing ? View.GONE : View.VISIBLE);
        playBtn.setVisibility(playing ? View.GONE : View.VISIBLE);
        if (playing) {
            this.container = container;
            if (!player.isSmall() && player.getParent() != container) {
                detach();
                container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        } else if (player.getParent() == container) {
            container.removeView(player);
        }
    }

    public void startPlay() {
        if (player.isSmall()) {
            player.hideSmallVideo();
        }
        player.release();
        builder.build(player);
        player.getFullscreenButton().setOnClickListener(v ->
                player.startWindowFullscreen(context, builder.hideActionBar, builder.hideStatusBar));
        player.startPlayLogic();
    }

    /** Moves the playing video to a window of the given size at the screen's bottom corner. */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        player.showSmallVideo(size, actionBar, statusBar);
    }

    public void smallVideoToNormal() {
        player.hideSmallVideo();
        if (container != null && player.getParent() != container) {
            detach();
            container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void releaseVideoPlayer() {
        backFromFull();
        if (player.isSmall()) {
            player.hideSmallVideo();
        }
        detach();
        player.release();
        playPosition = -1;
        playTAG = "";
        container = null;
    }

    public void backFromFull() {
        player.backFromFull();
    }

    private void detach() {
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
    }

    /** The video options plus whether fullscreen hides the action bar and the status bar. */
    public static class GSYVideoHelperBuilder extends GSYVideoOptionBuilder {

        private boolean hideActionBar;
        private boolean hideStatusBar;

        public GSYVideoHelperBuilder setHideActionBar(boolean hideActionBar) {
            this.hideActionBar = hideActionBar;
            return this;
        }

        public GSYVideoHelperBuilder setHideStatusBar(boolean hideStatusBar) {
            this.hideStatusBar = hideStatusBar;
            return this;
        }
    }
}
