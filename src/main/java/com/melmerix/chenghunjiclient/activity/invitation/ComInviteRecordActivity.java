/*
 * Shows the user's history of invitation records in a paged list with pull-to-refresh and
 * load-more. initData fetches page 1 and replaces the adapter's rows, while loadData fetches the
 * next page and appends to them; both share pageIndex, pageSize and the cached userId. The first
 * fetch runs from initView, so userId is filled before any load-more can run. Every reply path,
 * including a reply that cannot be parsed, ends the refresh or load spinner.
 */
package com.melmerix.chenghunjiclient.activity.invitation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.invitation.ComInviteRecordAdapter;
import com.melmerix.chenghunjiclient.bean.BeanInviteFR;
import com.melmerix.chenghunjiclient.entity.InviteFRData;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

/**
 * Description:邀请记录
 */

public class ComInviteRecordActivity extends AppCompatActivity {
    private MyLoadRecyclerView mRecyclerView;
    private ComInviteRecordAdapter mAdapter;
    /**
     * 1-based number of the last page shown; refresh resets it to 1 and load-more moves it
     * forward.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for in each request; the same value is sent for the first page and for every
     * later one.
     */
    private int pageSize = 20;

    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cominvite_record);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true,0.2f).init();
        initView();
    }

    private void initView() {
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mRecyclerView = (MyLoadRecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLinearLayout(new LinearLayoutManager(this));
        mAdapter = new ComInviteRecordAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        initData();
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComInviteRecordActivity.this.finish();
            }
        });
        mRecyclerView.setLoadChangeListener(new MyLoadRecyclerView.OnLoadChangeListener() {
            @Override
            public void onRefresh() {
                // The spinner is started here, and then the same first-page fetch used on entry
                // runs again.
                mRecyclerView.startRefresh();
                initData();
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
    }
    private void initData() {
        pageIndex = 1;
        // The user id is read only once and reused for the first page and all later pages.
        if (userId == null) {
            userId = UserManager.getInstance(ComInviteRecordActivity.this).getNewUserInfo().getUserId();
        }
        NetWorkUtil.setCallback("HQOAApi/GetHistoryInvitationRecord", new BeanInviteFR(userId, pageIndex, pageSize), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    InviteFRData data = new Gson().fromJson(response, InviteFRData.class);
                    // Only code "200" replaces the list; any other code keeps the rows already
                    // shown and displays the server's message.
                    if (data.getMessage().getCode().equals("200")) {
                        List<InviteFRData.DataList> dataList = data.getData();
                        mAdapter.setList(dataList);
                        // The server's total count is handed to the list together with the first
                        // page.
                        mRecyclerView.setTotalCount(data.getTotalCount());
                        mRecyclerView.setFresh(false);
                    } else {
                        mRecyclerView.setFresh(false);
                        Toast.makeText(ComInviteRecordActivity.this, data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    mRecyclerView.setFresh(false);
                    Log.e("错误", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                mRecyclerView.setFresh(false);
                Toast.makeText(ComInviteRecordActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadData() {
        // The page is advanced before the request. A non-200 or unreadable reply or a network error
        // steps it back, so the next load-more asks for the same page again.
        pageIndex += 1;
        NetWorkUtil.setCallback("HQOAApi/GetHistoryInvitationRecord", new BeanInviteFR(userId, pageIndex, pageSize), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    InviteFRData data = new Gson().fromJson(response, InviteFRData.class);
                    if (data.getMessage().getCode().equals("200")) {
                        List<InviteFRData.DataList> dataList = data.getData();
                        // Later pages are appended rather than replaced, so rows from earlier
                        // pages stay in view.
                        mAdapter.append(dataList);
                        mRecyclerView.stopLoad();
                    } else {
                        pageIndex -= 1;
                        mRecyclerView.stopLoad();
                        Toast.makeText(ComInviteRecordActivity.this, data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    pageIndex -= 1;
                    mRecyclerView.stopLoad();
                    Log.e("错误", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                pageIndex -= 1;
                mRecyclerView.stopLoad();
                Toast.makeText(ComInviteRecordActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
