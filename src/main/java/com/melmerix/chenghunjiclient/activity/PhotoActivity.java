/*
 * Registers with the default EventBus in onCreate and unregisters in onDestroy. While registered,
 * every PHOTO_TITLE_BAR event flips the title bar, and other event types are ignored.
 */
package com.melmerix.chenghunjiclient.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.store.MainFragmentAdapter;
import com.melmerix.chenghunjiclient.fragment.PhotoFragment;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 查看大图：图片"imgs"逐页显示，从"now"那张开始；点击图片显示/隐藏标题栏
 */
public class PhotoActivity extends AppCompatActivity {
    private View titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        EventBus.getDefault().register(this);
        titleBar = findViewById(R.id.title_bar);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        // A missing "imgs" extra makes getStringArrayListExtra return null and this loop throw, so
        // callers must always pass the list.
        for (String url : getIntent().getStringArrayListExtra("imgs")) {
            fragments.add(PhotoFragment.newInstance(url));
        }
        ViewPager pager = (ViewPager) findViewById(R.id.photo_pager);
        pager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), fragments));
        // Without a "now" extra the pager opens on the first photo.
        pager.setCurrentItem(getIntent().getIntExtra("now", 0));
    }

    @Subscribe
    public void onEventMainThread(final EventBusBean bean) {
        // @Subscribe without a thread mode delivers on the posting thread, so the visibility
        // change is moved onto the UI thread here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getType() == Constants.PHOTO_TITLE_BAR) {
                    // Each event flips between VISIBLE and GONE, so two taps restore the starting
                    // state.
                    titleBar.setVisibility(titleBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Unregistering ends delivery; otherwise the bus would keep a reference to the destroyed
        // activity and keep calling it.
        EventBus.getDefault().unregister(this);
    }
}
