/*
 * Lists the current vendor's receivable records in a paged, pull-to-refresh list, lets a row be
 * deleted, and opens AddCollectionActivity to add one. pageIndex is shared by refresh (reset to
 * 1), load-more (increment) and getList, which replaces the adapter on page 1 and appends on later
 * pages. The activity registers with EventBus in onCreate and unregisters in onDestroy. While
 * registered, a Constants.SUPPIPELINE_ADD event reloads from page 1, so a record added elsewhere
 * shows up without a manual refresh.
 */
package com.melmerix.chenghunjiclient.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.store.SupPipelineAdapter;
import com.melmerix.chenghunjiclient.bean.BeanGetSupPipeline;
import com.melmerix.chenghunjiclient.bean.BeanID;
import com.melmerix.chenghunjiclient.entity.ResultGetSupPipeline;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.entity.SupPipelineBean;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 供应商管道：我的收款记录，可删除已驳回的记录，新增收款后（EventBus 224）刷新
 */
public class SupPipelineActivity extends AppCompatActivity implements View.OnClickListener {

    private MyLoadRecyclerView mRecyclerView;
    private SupPipelineAdapter mAdapter;
    /**
     * A 1-based page sent with each request. It is read again when the reply arrives to choose
     * between replacing and appending.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sup_pipeline);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        // Registering here pairs with the unregister in onDestroy. Without that pairing, the
        // destroyed activity would stay registered and keep receiving events.
        EventBus.getDefault().register(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        mRecyclerView = (MyLoadRecyclerView) findViewById(R.id.recycler);
        mAdapter = new SupPipelineAdapter(this);
        mAdapter.setOnItemClickListener(new SupPipelineAdapter.OnItemClickListener() {
            @Override
            public void onClick(SupPipelineBean supPipelineBean, int position) {
                // The adapter hands over the record and its row position, and delete removes that
                // position on success.
                delete(supPipelineBean.getId(), position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadChangeListener(new MyLoadRecyclerView.OnLoadChangeListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getList();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                getList();
            }
        });
        getList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:
                // Nothing is returned from the add screen. The list instead refreshes through the
                // SUPPIPELINE_ADD event.
                startActivity(new Intent(this, AddCollectionActivity.class));
                break;
        }
    }

    private void getList() {
        // The query is scoped to the facilitator id from UserManager, not the user id, and asks
        // for 20 rows of the current page.
        NetWorkUtil.setCallback("HQOAApi/GetFacilitatorReceivablesList", new BeanGetSupPipeline(0, 1, pageIndex, 20, 0,
                UserManager.getInstance(this).getNewUserInfo().getFacilitatorId(), ""), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                // The indicator is stopped before parsing, so it ends on every reply, failures
                // included.
                mRecyclerView.stopLoad();
                try {
                    ResultGetSupPipeline result = new Gson().fromJson(response, ResultGetSupPipeline.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        mRecyclerView.setTotalCount(result.getTotalCount());
                        if (pageIndex == 1) {
                            mAdapter.refresh(result.getData());
                        } else {
                            mAdapter.addAll(result.getData());
                        }
                        // The empty state follows the adapter's whole size after merging pages.
                        mRecyclerView.setHasData(mAdapter.getItemCount() > 0);
                    } else {
                        Toast.makeText(SupPipelineActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                mRecyclerView.stopLoad();
                Toast.makeText(SupPipelineActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void delete(String id, final int position) {
        NetWorkUtil.setCallback("HQOAApi/DelFacilitatorReceivables", new BeanID(id), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        // Removes the row at the position captured when it was tapped; the list is
                        // not fetched again after a delete.
                        mAdapter.delete(position);
                        Toast.makeText(SupPipelineActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SupPipelineActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(SupPipelineActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(final EventBusBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Events of any other type are ignored. runOnUiThread makes the reload run on the
                // main thread, whichever thread posted the event.
                if (bean.getType() == Constants.SUPPIPELINE_ADD) {
                    pageIndex = 1;
                    getList();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
