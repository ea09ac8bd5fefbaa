package com.melmerix.chenghunjiclient;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.activity.discover.MyDynamicActivity;
import com.melmerix.chenghunjiclient.adapter.store.MainFragmentAdapter;
import com.melmerix.chenghunjiclient.fragment.discover.TrendsFragment;
import com.melmerix.chenghunjiclient.fragment.discover.VideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：首页、特惠、发现、我的
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private String code;
    private int type;
    private View[] pages;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        //启动页广告
        code = getIntent().getStringExtra("code");
        type = getIntent().getIntExtra("type", 0);
        pages = new View[]{findViewById(R.id.main_home), findViewById(R.id.main_tehui), findViewById(R.id.main_discover), findViewById(R.id.main_mine)};
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_home), (TextView) findViewById(R.id.tab_tehui), (TextView) findViewById(R.id.tab_discover), (TextView) findViewById(R.id.tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        select(0);
        //发现
        List<Fragment> discover = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        discover.add(TrendsFragment.newInstance(false));
        titles.add("动态");
        discover.add(VideoFragment.newInstance(false));
        titles.add("视频");
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), discover);
        adapter.setTitleList(titles);
        ViewPager pager = (ViewPager) findViewById(R.id.discover_pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.discover_tabs)).setupWithViewPager(pager);
        //我的
        addMine("我的动态", MyDynamicActivity.class);
    }

    /**
     * “我的”页的一个入口
     */
    private void addMine(String text, final Class<?> screen) {
        ViewGroup list = (ViewGroup) findViewById(R.id.mine_list);
        TextView entry = (TextView) LayoutInflater.from(this).inflate(R.layout.item_mine_entry, list, false);
        entry.setText(text);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
        list.addView(entry);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                select(i);
            }
        }
    }

    private void select(int index) {
        for (int i = 0; i < tabs.length; i++) {
            pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.main : R.color.gray_text));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
