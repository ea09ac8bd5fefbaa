/*
 * Paged list of users who liked one dynamic. Refresh resets pageIndex to 1 and replaces the list;
 * load-more increments it and appends. Each request sends the viewer's id, the dynamic id, the
 * page index and a fixed page size of 20. Tapping a row passes that row's data as a Serializable
 * to LikeDetailsActivity.
 */
package com.melmerix.chenghunjiclient.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.adapter.discover.LikePersonAdapter;
import com.melmerix.chenghunjiclient.bean.DynamicLikeBean;
import com.melmerix.chenghunjiclient.entity.LikePersonData;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;

/**
 * 喜欢动态"dynamicID"的人，分页；点击一人打开其主页
 */
public class LikePersonActivity extends AppCompatActivity {
    private MyLoadRecyclerView mRecyclerView;
    private LikePersonAdapter mAdapter;
    private String dynamicID;
    /**
     * Changed by the load listener before getList runs, so getList always sends the current value.
     * For example, the third load-more after a refresh asks for page 4.
     */
    private int pageIndex = 1;
    private int pageCount = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_person);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dynamicID = getIntent().getStringExtra("dynamicID");
        mRecyclerView = (MyLoadRecyclerView) findViewById(R.id.recycler);
        mAdapter = new LikePersonAdapter(this);
        // The row's DataList object travels in a Bundle under "data", the key LikeDetailsActivity
        // reads back.
        mAdapter.setOnItemClickListener(new OnItemClickListener<LikePersonData.DataList>() {
            @Override
            public void onItemClick(View view, int position, LikePersonData.DataList data) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                Intent intent = new Intent(LikePersonActivity.this, LikeDetailsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadChangeListener(new MyLoadRecyclerView.OnLoadChangeListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                getList(true);
            }

            @Override
            public void onLoadMore() {
                pageIndex += 1;
                getList(false);
            }
        });
        getList(true);
    }

    private void getList(final boolean isRefresh) {
        // Anonymous viewers send this fixed id; for a logged-in user it is replaced by that user's
        // id.
        String userId = "00000000-0000-0000-0000-000000000000";
        if (UserManager.getInstance(this).isLogin()) {
            userId = UserManager.getInstance(this).getNewUserInfo().getUserId();
        }
        NetWorkUtil.setCallback("HQOAApi/GetDynamicLikeList", new DynamicLikeBean(userId, dynamicID, pageIndex, pageCount), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                // Stopped before parsing, so the indicator clears whatever the reply holds.
                mRecyclerView.stopLoad();
                LikePersonData data = new Gson().fromJson(response, LikePersonData.class);
                if (data.getMessage().getCode().equals("200")) {
                    mRecyclerView.setTotalCount(data.getTotalCount());
                    // isRefresh, captured when the request was made, decides between replacing and
                    // appending. The total count from every successful page is passed to the
                    // recycler view.
                    if (isRefresh) {
                        mAdapter.setList(data.getData());
                    } else {
                        mAdapter.append(data.getData());
                    }
                } else {
                    Toast.makeText(LikePersonActivity.this, data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                // On failure the list is left as it is and only the loading indicator stops.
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
