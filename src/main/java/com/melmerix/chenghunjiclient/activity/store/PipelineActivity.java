/*
 * Shows the current user's pipeline orders in a paged, pull-to-refresh list and lets each row be
 * rejected, paid by WeChat or deleted. pageIndex is the shared paging state: refresh resets it to
 * 1, load-more increments it, and getList requests that page of 20. getList replaces the adapter
 * contents on page 1 and appends on later pages. Row actions go to operate, which removes one row
 * after a delete or reloads from page 1 after a reject, and to pay, which hands the order id to
 * PayUtil.
 */
package com.melmerix.chenghunjiclient.activity.store;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.store.PresentAdapter;
import com.melmerix.chenghunjiclient.bean.BeanGetPipeline;
import com.melmerix.chenghunjiclient.bean.BeanID;
import com.melmerix.chenghunjiclient.entity.PipelineBean;
import com.melmerix.chenghunjiclient.entity.ResultGetPipeline;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.PayUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;

/**
 * 达人管道：管道订单，可拒单、微信付款、删除已付款的订单
 */
public class PipelineActivity extends AppCompatActivity {

    private MyLoadRecyclerView mRecyclerView;
    private PresentAdapter mAdapter;
    /**
     * A 1-based page number sent with every list request. The reply handler reads it again to
     * choose between replacing the rows and appending to them.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pipeline);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView = (MyLoadRecyclerView) findViewById(R.id.recycler);
        mAdapter = new PresentAdapter(this);
        mAdapter.setOnItemClickListener(new PresentAdapter.OnItemClickListener() {
            @Override
            public void onClick(PipelineBean pipelineBean, int position, int action) {
                // Action codes from PresentAdapter: 0 rejects, 1 pays and anything else deletes. A
                // reject passes position -1, so operate reloads the list instead of removing a
                // row.
                if (action == 0) {
                    operate("HQOAApi/RejectPipeline", pipelineBean.getId(), -1);
                } else if (action == 1) {
                    pay(pipelineBean.getId());
                } else {
                    operate("HQOAApi/DelPipeline", pipelineBean.getId(), position);
                }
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

    private void getList() {
        // Sends the user id, two fixed zero arguments, the current page and a page size of 20.
        NetWorkUtil.setCallback("HQOAApi/GetPipelineList", new BeanGetPipeline(UserManager.getInstance(this).getNewUserInfo().getUserId(),
                0, 0, pageIndex, 20), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                // The loading indicator is stopped before parsing, so it also stops when the reply
                // is not "200" or cannot be parsed.
                mRecyclerView.stopLoad();
                try {
                    ResultGetPipeline result = new Gson().fromJson(response, ResultGetPipeline.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        mRecyclerView.setTotalCount(result.getTotalCount());
                        if (pageIndex == 1) {
                            mAdapter.refresh(result.getData());
                        } else {
                            mAdapter.addAll(result.getData());
                        }
                        // The empty state comes from the adapter's total size after merging. An
                        // empty later page therefore keeps hasData true while earlier rows remain.
                        mRecyclerView.setHasData(mAdapter.getItemCount() > 0);
                    } else {
                        Toast.makeText(PipelineActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                mRecyclerView.stopLoad();
                Toast.makeText(PipelineActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 拒单或删除；删除时position为该行，移除该行；拒单时为-1，刷新列表
     */
    private void operate(String path, String id, final int position) {
        NetWorkUtil.setCallback(path, new BeanID(id), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                    // The server's inform text is shown for both success and failure, before the
                    // code is checked.
                    Toast.makeText(PipelineActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    if ("200".equals(result.getMessage().getCode())) {
                        // A position of 0 or more is a delete, and only that row is removed. A
                        // reject passes -1, which resets to page 1 and fetches the whole list
                        // again.
                        if (position >= 0) {
                            mAdapter.delete(position);
                        } else {
                            pageIndex = 1;
                            getList();
                        }
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(PipelineActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void pay(String orderNum) {
        // The type is set on the shared PayUtil instance before wxPay is called, and the pipeline
        // id is passed as the order number.
        PayUtil.getInstance(this).setType(220);
        PayUtil.getInstance(this).wxPay(orderNum, new PayUtil.OnPayListener() {
            @Override
            public void onFinish(String info) {

            }

            @Override
            public void onError(String e) {
                Toast.makeText(PipelineActivity.this, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
