/*
 * Shows an invitation campaign page. On creation it requests the user's activity info. A "200"
 * reply hides the verify overlay, fills in the invite code and counts, and then loads the prize
 * grid. A "201" reply shows the overlay and a toast that counts down before closing the page. The
 * infoData field, set by that reply, is shared state: the share text and the download and wedding
 * entries depend on it being non-null. The countdown runs on a Timer thread that posts ticks to a
 * Handler, and onDestroy cancels the timer.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.adapter.wedding.InvitePrizeAdapter;
import com.melmerix.chenghunjiclient.bean.BeanPager;
import com.melmerix.chenghunjiclient.bean.GetPrizeBean;
import com.melmerix.chenghunjiclient.entity.ActivityInfoData;
import com.melmerix.chenghunjiclient.entity.PrizeData;
import com.melmerix.chenghunjiclient.entity.UserInfo;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InviteActivity1 extends AppCompatActivity implements View.OnClickListener {
    private FrameLayout flVerify;
    private TextView tvInviteCode, tvInvitedPerson, tvWeddingState, tvInvitedDownLoad, tvDownLoadState;
    private RecyclerView mRecyclerView;
    private InvitePrizeAdapter mAdapter;
    /**
     * Paging parameters sent with the prize list request; getListData overwrites them with 1 and
     * 999, so its single request asks for up to 999 prizes at once.
     */
    private int pagerIndex = 1;
    private int pagerCount = 20;
    /**
     * Stays null until the info reply arrives; it is assigned for any parsed reply, not only code
     * 200.
     */
    private ActivityInfoData infoData;
    private Toast toast;
    /**
     * Number of countdown ticks handled since initToast reset it to zero.
     */
    private int num;
    private Timer timer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite1);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.pink_deep).statusBarDarkFont(true, 0.2f).init();
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        flVerify = (FrameLayout) findViewById(R.id.fl_verify);
        NestedScrollView scrollView = (NestedScrollView) findViewById(R.id.nested_scroll_view);
        tvInviteCode = (TextView) findViewById(R.id.tv_invite_code);
        tvInvitedPerson = (TextView) findViewById(R.id.tv_invited_person);
        tvWeddingState = (TextView) findViewById(R.id.tv_wedding_state);
        tvInvitedDownLoad = (TextView) findViewById(R.id.tv_invited_download);
        tvDownLoadState = (TextView) findViewById(R.id.tv_download_state);
        CardView cvConvert = (CardView) findViewById(R.id.cv_convert);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two-column grid; nested scrolling is turned off so the grid moves with the surrounding
        // NestedScrollView instead of scrolling on its own.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new InvitePrizeAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.ll_rule).setOnClickListener(this);
        findViewById(R.id.ll_invite_phone).setOnClickListener(this);
        findViewById(R.id.ll_invite_share).setOnClickListener(this);
        findViewById(R.id.ll_invite_download).setOnClickListener(this);
        findViewById(R.id.ll_invite_wedding).setOnClickListener(this);
        // A tapped prize opens its detail page, passing the prize id under the "prizeId" extra.
        mAdapter.setOnItemClickListener(new OnItemClickListener<PrizeData.PrizeDataList>() {
            @Override
            public void onItemClick(View view, int position, PrizeData.PrizeDataList data) {
                Intent intent = new Intent(InviteActivity1.this, PrizeDetailsActivity.class);
                int prizeId = data.getActivityPrizesID();
                intent.putExtra("prizeId", prizeId);
                startActivity(intent);
            }
        });
        cvConvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InviteActivity1.this, ConvertGiftActivity.class));
            }
        });
        // Starts the load chain: info request first, then the prize list from setData.
        getInfo();
    }

    /**
     * Called only for a "200" info reply, so the prize list is fetched only when the campaign is
     * active.
     */
    private void setData(ActivityInfoData data) {
        getListData();
        // An empty invite code shows a "no invite code" placeholder instead of a blank field.
        if ("".equals(data.getYQCode())){
            tvInviteCode.setText("无邀请码");
        }else {
            tvInviteCode.setText(""+data.getYQCode());
        }
        tvInvitedPerson.setText("已邀请 : " + data.getWeddingNumber());
        tvInvitedDownLoad.setText("已邀请 : "+data.getInvitedNumber());
    }

    private void getInfo() {
        UserInfo userInfo = UserManager.getInstance(this).getUserInfo();
        // Sends "1" together with the current user's id; UserManager must already hold user info,
        // because getUserID is called on it directly.
        NetWorkUtil.setCallback("Corp/GetActivityInfo", new GetPrizeBean("1", userInfo.getUserID()), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                infoData =new Gson().fromJson(response, ActivityInfoData.class);
                // A reply code other than "200" or "201" changes nothing on screen.
                if ("200".equals(infoData.getMessage().getCode())){
                    flVerify.setVisibility(View.GONE);
                    setData(infoData);
                }else if ("201".equals(infoData.getMessage().getCode())){
                    // The overlay covers the page while the countdown toast runs.
                    flVerify.setVisibility(View.VISIBLE);
                    initToast();
                }

            }
            @Override
            public void onError(String e) {
                Toast.makeText(InviteActivity1.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });

    }
    private void getListData() {
        pagerIndex = 1;
        // The page size is raised to 999 so one page holds the whole list.
        pagerCount = 999;
        NetWorkUtil.setCallback("Corp/GetActivityPrizesList", new BeanPager("" + pagerIndex, "" + pagerCount), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                PrizeData prizeData = new Gson().fromJson(response, PrizeData.class);
                if ("200".equals(prizeData.getMessage().getCode())) {
                    List<PrizeData.PrizeDataList> list = prizeData.getData();
                    // Replaces the adapter's contents rather than appending, so a repeated call
                    // does not duplicate prizes.
                    mAdapter.setList(list);
                }
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    /**
     * Requests page 2 with whatever pagerCount currently holds and appends the result. pagerIndex
     * is advanced only after a "200" reply, so a failed request can be retried for the same page.
     */
    private void loadMore() {
        pagerIndex = 2;
        NetWorkUtil.setCallback("Corp/GetActivityPrizesList", new BeanPager("" + pagerIndex, "" + pagerCount), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                PrizeData prizeData = new Gson().fromJson(response, PrizeData.class);
                if ("200".equals(prizeData.getMessage().getCode())) {
                    List<PrizeData.PrizeDataList> list = prizeData.getData();
                    mAdapter.append(list);
                    pagerIndex++;
                }
            }

            @Override
            public void onError(String e) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_rule:
                startActivity(new Intent(InviteActivity1.this, InviteRuleActivity.class));
                break;
            case R.id.ll_invite_phone:
                startActivity(new Intent(InviteActivity1.this, PhoneInviteActivity.class));
                break;
            case R.id.ll_invite_share:
               showShare();
                break;
            case R.id.ll_invite_download:
                // The download and wedding pages open only once the info reply has arrived; before
                // that, taps are ignored.
                if (infoData!=null){

                    startActivity(new Intent(InviteActivity1.this, InviteDownLoadActivity.class));
                }
                break;
            case R.id.ll_invite_wedding:
                if (infoData!=null){
                    startActivity(new Intent(InviteActivity1.this, InviteWeddingActivity.class));
                }
                break;
            default:
        }
    }
    /**
     * The toast is kept in a field so the Handler can rewrite its text on each tick.
     */
    private void initToast(){
        toast = Toast.makeText(this, "活动已结束", Toast.LENGTH_LONG);
        toast.show();
        num = 0;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The tick is handed to the Handler rather than touching views here, because
                // TimerTask.run executes on the timer's own thread.
                handler.sendMessage(new Message());
            }
        };
        // A daemon timer, so it does not keep the process alive. The first tick comes after one
        // second, then one tick every second.
        timer=new Timer(true);
        timer.schedule(task, 1000, 1000);
    }
    // Counts down in the toast once a second, then closes the page
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.v("num=", String.valueOf(num));
            num++;
            // With num going 1, 2, 3, the toast reads 2, 1, then 0 seconds. On the fourth tick,
            // about four seconds after the toast appears, the timer is cancelled and the page
            // closes.
            if (num < 4) {
                toast.setText( (3-num)+ "秒后退出!");
            } else {
                timer.cancel();
                finish();
            }
        }
    };

    /**
     * Builds the share sheet with a fixed title, links, logo and site name.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("乐缘记——婚礼原来如此简单");
        oks.setTitleUrl("http://www.wedding-app.example/Download/Index");
        // The invite code is added to the share text only after the info reply has been parsed;
        // otherwise no text is set.
        if (infoData!=null){
            oks.setText("邀请码"+infoData.getYQCode());
            oks.setImagePath("");
        }
        oks.setImageUrl("http://www.wedding-app.example/img/index/B_LOGO_01.png");
        oks.setUrl("http://www.wedding-app.example/Download/Index");
        oks.setSite("乐缘记");
        oks.setSiteUrl("http://www.wedding-app.example/Download/Index");

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the status bar styling that ImmersionBar attached to this activity in onCreate.
        ImmersionBar.with(this).destroy();
        // Stops a countdown still running, so it posts no more ticks to the closed page.
        if (timer != null) {
            timer.cancel();
        }
    }

}
