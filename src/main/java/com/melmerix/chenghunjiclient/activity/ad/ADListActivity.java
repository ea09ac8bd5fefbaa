/*
 * Paged list of one merchant's activities. The "id" extra is sent to the server with a page number
 * and page size. Page 1 replaces the adapter's contents, and later pages are appended.
 * Pull-to-refresh asks for page 1, and load-more asks for the page after the last one that loaded
 * with code 200.
 */
package com.melmerix.chenghunjiclient.activity.ad;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.ad.ADListAdapter;
import com.melmerix.chenghunjiclient.bean.BeanGetNewAD;
import com.melmerix.chenghunjiclient.entity.ResultGetAdList;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;

/**
 * 商家的活动列表（"id" 商家ID，"title" 商家名称）
 */
public class ADListActivity extends AppCompatActivity {
    private MyLoadRecyclerView mRecyclerView;
    private ADListAdapter mAdapter;
    /**
     * pageIndex is the last page that came back with code 200. pageCount is the fixed page size of
     * 20 sent with every request.
     */
    private int pageIndex = 1, pageCount = 20;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_list);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRecyclerView = (MyLoadRecyclerView) findViewById(R.id.recycler);
        mAdapter = new ADListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadChangeListener(new MyLoadRecyclerView.OnLoadChangeListener() {
            @Override
            public void onRefresh() {
                getList(1);
            }

            @Override
            public void onLoadMore() {
                // pageIndex only advances in the success branch, so a failed load-more asks for
                // the same page again: if page 4 fails after page 3 loaded, the next attempt still
                // asks for page 4.
                getList(pageIndex + 1);
            }
        });
        getList(1);
    }

    private void getList(final int page) {
        NetWorkUtil.setCallback("HQOAApi/GetFacilitatorActivityList", new BeanGetNewAD(id, page, pageCount), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                // Stopped on both success and error, so the loading indicator clears either way.
                mRecyclerView.stopLoad();
                try {
                    ResultGetAdList result = new Gson().fromJson(response, ResultGetAdList.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        pageIndex = page;
                        mRecyclerView.setTotalCount(result.getTotalCount());
                        if (page == 1) {
                            mAdapter.refresh(result.getData());
                            // An empty first page marks the list as having no data; appended pages
                            // never change this flag.
                            mRecyclerView.setHasData(result.getData().size() > 0);
                        } else
                            mAdapter.addAll(result.getData());
                    } else
                        Toast.makeText(ADListActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any parse failure or missing field in the reply is caught and only logged,
                    // leaving the list as it was.
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                mRecyclerView.stopLoad();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
