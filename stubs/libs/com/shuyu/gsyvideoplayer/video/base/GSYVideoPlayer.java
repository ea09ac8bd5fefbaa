// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a player view with a thumb, a start/pause button,
// back and title at the top, a fullscreen button and, in fullscreen, a lock. It keeps a play state
// (normal, playing, paused) that start, pause, resume and release change, opens a fullscreen copy over the
// activity and a small window in its corner, and calls the callbacks set on it. It does not decode or show
// video: playing stays at position 0 and never completes.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class GSYVideoPlayer extends FrameLayout {

    private static final int NORMAL = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;

    private final FrameLayout thumb;
    private final TextView start;
    private final TextView back;
    private final TextView title;
    private final TextView fullscreen;
    private final TextView lock;
    private String url = "";
    private int state = NORMAL;
    private boolean needLockFull;
    private boolean locked;
    private boolean small;
    private boolean hidActionBar;
    private boolean hidStatusBar;
    private GSYSampleCallBack callBack = new GSYSampleCallBack();
    private GSYVideoProgressListener progressListener;
    private LockClickListener lockClickListener;
    private GSYVideoPlayer full;      // the fullscreen copy open for this player
    private GSYVideoPlayer owner;     // for a fullscreen copy: the player it stands for
    private ViewGroup smallFrom;      // while in the small window: where the player was

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        start = control("▶");
        start.setTextSize(36);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout top = new LinearLayout(context);
        back = control("←");
        title = control("");
        top.addView(back);
        top.addView(title);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreen = control("全屏");
        addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        lock = control("锁定");
        lock.setVisibility(GONE);
        addView(lock, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));

        start.setOnClickListener(v -> {
            if (state == NORMAL) {
                startPlayLogic();
            } else if (state == PLAYING) {
                onVideoPause();
            } else {
                onVideoResume(false);
            }
        });
        back.setOnClickListener(v -> {
            if (small) {
                hideSmallVideo();
                callBack.onQuitSmallWidget(url, title.getText().toString(), this);
            } else {
                backFromFull();
            }
        });
        fullscreen.setOnClickListener(v -> {
            if (!backFromFull()) {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        lock.setOnClickListener(v -> {
            locked = !locked;
            lock.setText(locked ? "解锁" : "锁定");
            start.setVisibility(locked ? GONE : VISIBLE);
            back.setVisibility(locked ? GONE : VISIBLE);
            fullscreen.setVisibility(locked ? GONE : VISIBLE);
            if (lockClickListener != null) {
                lockClickListener.onClick(lock, locked);
            }
        });
    }

    private TextView control(String text) {
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setUp(String url, String videoTitle) {
        this.url = url;
        title.setText(videoTitle);
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public View getBackButton() {
        return back;
    }

    public TextView getTitleTextView() {
        return title;
    }

    public View getFullscreenButton() {
        return fullscreen;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return full;
    }

    public boolean isSmall() {
        return small;
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) {
            callBack.onClickStartError(url, title.getText().toString(), this);
            return;
        }
        GSYVideoManager.current = this;
        setState(PLAYING);
        // onPrepared fires at once, on the calling thread, whereas GSYVideoPlayer calls it only
        // after the media has been prepared.
        callBack.onPrepared(url, title.getText().toString(), this);
        // The progress listener hears once, with zeros, and never again; the library keeps
        // reporting progress while the video plays.
        if (progressListener != null) {
            progressListener.onProgress(0, 0, 0, 0);
        }
    }

    public void onVideoPause() {
        if (state == PLAYING) {
            setState(PAUSED);
        }
    }

    /** seek has no meaning here: the position is always 0. */
    public void onVideoResume(boolean seek) {
        if (state == PAUSED) {
            setState(PLAYING);
        }
    }

    public void release() {
        setState(NORMAL);
        if (GSYVideoManager.current == this) {
            GSYVideoManager.current = null;
        }
    }

    private void setState(int state) {
        this.state = state;
        thumb.setVisibility(state == NORMAL ? VISIBLE : GONE);
        start.setText(state == PLAYING ? "❚❚" : "▶");
    }

    /** Opens (or returns the open) fullscreen copy of this player over the activity's content. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (full != null) {
            return full;
        }
        Activity activity = (Activity) context;
        full = new GSYVideoPlayer(activity);
        full.owner = this;
        full.setUp(url, title.getText().toString());
        full.callBack = callBack;
        full.progressListener = progressListener;
        full.lockClickListener = lockClickListener;
        full.lock.setVisibility(needLockFull ? VISIBLE : GONE);
        full.setState(state);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hidStatusBar = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        hidActionBar = actionBar && activity instanceof AppCompatActivity
                && ((AppCompatActivity) activity).getSupportActionBar() != null;
        if (hidActionBar) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        if (GSYVideoManager.current == this) {
            GSYVideoManager.current = full;
        }
        callBack.onEnterFullscreen(url, title.getText().toString(), full);
        return full;
    }

    /** Closes the fullscreen copy of this player, or the one this copy stands for; false when none is open. */
    public boolean backFromFull() {
        GSYVideoPlayer normal = owner != null ? owner : this;
        GSYVideoPlayer copy = normal.full;
        if (copy == null) {
            return false;
        }
        Activity activity = (Activity) copy.getContext();
        ((ViewGroup) copy.getParent()).removeView(copy);
        if (normal.hidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (normal.hidActionBar) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        normal.full = null;
        normal.setState(copy.state);
        if (GSYVideoManager.current == copy) {
            GSYVideoManager.current = normal;
        }
        normal.callBack.onQuitFullscreen(normal.url, normal.title.getText().toString(), normal);
        return true;
    }

    /** Follows a rotation: landscape opens fullscreen, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean actionBar, boolean statusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, actionBar, statusBar);
        } else {
            backFromFull();
        }
    }

    /** Moves this player into a window of the given size at the activity's bottom corner (the bars need no room there). */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // This view moves itself and the window cannot be dragged; GSYVideoPlayer instead shows a
        // new, draggable copy of the player there.
        smallFrom = (ViewGroup) getParent();
        if (smallFrom != null) {
            smallFrom.removeView(this);
        }
        ((ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content)).addView(this,
                new LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
        small = true;
    }

    /** Puts the player back where it was before the small window. */
    public void hideSmallVideo() {
        ((ViewGroup) getParent()).removeView(this);
        if (smallFrom != null) {
            smallFrom.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        smallFrom = null;
        small = false;
    }
}
