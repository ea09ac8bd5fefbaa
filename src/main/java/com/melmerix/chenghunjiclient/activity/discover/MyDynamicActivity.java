/*
 * Shows the current user's own content as two tabs, dynamics and videos, in a pager fed by
 * MainFragmentAdapter. Both newInstance calls pass true, while the main screen's discover tabs
 * pass false to the same fragments. Back is first offered to VideoFragment so full-screen video
 * can be left.
 */
package com.melmerix.chenghunjiclient.activity.discover;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.store.MainFragmentAdapter;
import com.melmerix.chenghunjiclient.fragment.discover.TrendsFragment;
import com.melmerix.chenghunjiclient.fragment.discover.VideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态：自己的动态（可删除）和自己的视频
 */
public class MyDynamicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dynamic);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        // Titles are added in the same order as fragments, so title i belongs to page i.
        List<String> titles = new ArrayList<>();
        fragments.add(TrendsFragment.newInstance(true));
        titles.add("动态");
        fragments.add(VideoFragment.newInstance(true));
        titles.add("视频");
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitleList(titles);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    /**
     * 列表视频全屏时，返回键先退出全屏
     */
    @Override
    public void onBackPressed() {
        // A true result means the press was used to leave full screen, and the activity stays
        // open.
        if (!VideoFragment.backFromFull(this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
