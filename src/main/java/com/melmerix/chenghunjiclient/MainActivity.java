/*
 * Hosts four pages stacked in one layout (home, offers, discover, mine) and four text tabs.
 * Tapping a tab shows the matching page, hides the others and tints only the selected tab. The
 * home and offers pages each get one fragment. The discover page holds a tabbed pager of three
 * fragments. The mine page is a list of text entries built at runtime; each opens its screen, or
 * the login screen for guests. Back is first offered to the video list so it can leave full
 * screen.
 */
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
import com.melmerix.chenghunjiclient.activity.invitation.ComInviteActivity;
import com.melmerix.chenghunjiclient.activity.invitation.VipInviteActivity;
import com.melmerix.chenghunjiclient.activity.me.MyCaseActivity;
import com.melmerix.chenghunjiclient.activity.me.MyCouponActivity;
import com.melmerix.chenghunjiclient.activity.me.PhotoAuditActivity;
import com.melmerix.chenghunjiclient.activity.me.ScheduleActivity;
import com.melmerix.chenghunjiclient.activity.newregister.NewLoginActivity;
import com.melmerix.chenghunjiclient.activity.store.CaigoujieActivity;
import com.melmerix.chenghunjiclient.activity.store.PipelineActivity;
import com.melmerix.chenghunjiclient.activity.store.SupPipelineActivity;
import com.melmerix.chenghunjiclient.activity.wedding.InviteActivity1;
import com.melmerix.chenghunjiclient.activity.wedding.MakeProjectActivity;
import com.melmerix.chenghunjiclient.activity.wedding.MyWedApplyActivity;
import com.melmerix.chenghunjiclient.activity.wedding.TaocanListActivity;
import com.melmerix.chenghunjiclient.adapter.store.MainFragmentAdapter;
import com.melmerix.chenghunjiclient.fragment.ad.NewADFragment;
import com.melmerix.chenghunjiclient.fragment.ad.TehuiFragment;
import com.melmerix.chenghunjiclient.fragment.discover.MessageFragment;
import com.melmerix.chenghunjiclient.fragment.discover.TrendsFragment;
import com.melmerix.chenghunjiclient.fragment.discover.VideoFragment;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：首页、特惠、发现、我的
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Parallel to tabs: pages[i] is the view shown when tabs[i] is selected, so both arrays must
     * keep the same order and length.
     */
    private View[] pages;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        pages = new View[]{findViewById(R.id.main_home), findViewById(R.id.main_tehui), findViewById(R.id.main_discover), findViewById(R.id.main_mine)};
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_home), (TextView) findViewById(R.id.tab_tehui), (TextView) findViewById(R.id.tab_discover), (TextView) findViewById(R.id.tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Starts on the home page. Running select before the fragments are added works because it
        // only toggles container visibility and tab colour.
        select(0);
        //首页、特惠
        getSupportFragmentManager().beginTransaction().add(R.id.main_home, new NewADFragment()).add(R.id.main_tehui, new TehuiFragment()).commit();
        //发现
        List<Fragment> discover = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        discover.add(TrendsFragment.newInstance(false));
        titles.add("动态");
        discover.add(VideoFragment.newInstance(false));
        titles.add("视频");
        discover.add(new MessageFragment());
        titles.add("资讯");
        // The titles list is built in the same order as the fragments list, so title i belongs to
        // fragment i.
        MainFragmentAdapter adapter = new MainFragmentAdapter(getSupportFragmentManager(), discover);
        adapter.setTitleList(titles);
        ViewPager pager = (ViewPager) findViewById(R.id.discover_pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.discover_tabs)).setupWithViewPager(pager);
        //我的
        addMine("登录", NewLoginActivity.class);
        addMine("我的动态", MyDynamicActivity.class);
        addMine("新建婚礼", MakeProjectActivity.class);
        addMine("申请备婚", MyWedApplyActivity.class);
        addMine("婚礼套餐", TaocanListActivity.class);
        addMine("邀请商家", ComInviteActivity.class);
        addMine("VIP邀请", VipInviteActivity.class);
        addMine("采购节", CaigoujieActivity.class);
        addMine("供应商管道", SupPipelineActivity.class);
        addMine("达人管道", PipelineActivity.class);
        addMine("我的案例", MyCaseActivity.class);
        addMine("照片审核", PhotoAuditActivity.class);
        addMine("我的优惠券", MyCouponActivity.class);
        addMine("我的档期", ScheduleActivity.class);
        addMine("邀请有礼", InviteActivity1.class);
    }

    /**
     * “我的”页的一个入口
     */
    private void addMine(String text, final Class<?> screen) {
        // Looked up again on every call. Each entry is inflated with the list as parent for its
        // layout params but is not attached until addView below.
        ViewGroup list = (ViewGroup) findViewById(R.id.mine_list);
        TextView entry = (TextView) LayoutInflater.from(this).inflate(R.layout.item_mine_entry, list, false);
        entry.setText(text);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未登录时先去登录
                boolean guest = !UserManager.getInstance(MainActivity.this).isLogin();
                // Login state is read at tap time, so an entry opens its own screen right after
                // the user logs in, without the list being rebuilt; guests go to login instead.
                startActivity(new Intent(MainActivity.this, guest ? NewLoginActivity.class : screen));
            }
        });
        list.addView(entry);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against each tab. Only the four tabs use this
        // listener, so a click selects exactly one index.
        for (int i = 0; i < tabs.length; i++) {
            if (v == tabs[i]) {
                select(i);
            }
        }
    }

    /**
     * Applies the choice to every page-tab pair. For example, index 2 makes only the discover page
     * visible and gives only the discover tab the main colour; all other pages are GONE and their
     * tabs gray.
     */
    private void select(int index) {
        for (int i = 0; i < tabs.length; i++) {
            pages[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.main : R.color.gray_text));
        }
    }

    /**
     * 列表视频全屏时，返回键先退出全屏
     */
    @Override
    public void onBackPressed() {
        // A true result means the press was used to leave full-screen video. Only otherwise does
        // the normal back handling run and finish the activity.
        if (!VideoFragment.backFromFull(this)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onCreate.
        ImmersionBar.with(this).destroy();
    }
}
