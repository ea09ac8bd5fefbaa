/*
 * Shows the comments on one wedding package, with a button to the package's photo album; tapping a
 * comment deletes it. The package ID and name come from the "id" and "name" extras set by
 * TaocanListActivity, and the ID is used for both the comment request and the album screen.
 * Comments are loaded once in onCreate into ComboCommentAdapter. A successful delete removes the
 * row locally by position instead of fetching the list again.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.store.ComboCommentAdapter;
import com.melmerix.chenghunjiclient.bean.BeanGetComboComment;
import com.melmerix.chenghunjiclient.bean.RemoveComBean;
import com.melmerix.chenghunjiclient.entity.ComboCommentBean;
import com.melmerix.chenghunjiclient.entity.ResultGetComboComment;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

/**
 * 套餐：评论列表（可删除自己的评论）和套餐相册入口。需已登录
 */
public class TaocanActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The package ID as received. It is sent unchanged as a string to the comment request and
     * passed on to TaocanPhotoActivity.
     */
    private String id;
    /**
     * Holds the loaded comments. refresh replaces them all, and delete removes one row at a time.
     */
    private ComboCommentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taocan);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_photo).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ComboCommentAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // Any item tap goes straight to removeComment with no confirmation. If the server refuses,
        // it returns a non-200 code and that message is toasted.
        mAdapter.setOnItemClickListener(new ComboCommentAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, ComboCommentBean bean) {
                removeComment(position, bean);
            }
        });
        // Comments are loaded only here, not in onResume, so changes made elsewhere appear only
        // when the screen is opened again.
        NetWorkUtil.setCallback("HQOAApi/GetWeddingPackageComment", new BeanGetComboComment(id), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultGetComboComment result = new Gson().fromJson(response, ResultGetComboComment.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        mAdapter.refresh(result.getData());
                    } else {
                        Toast.makeText(TaocanActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(TaocanActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_photo:
                startActivity(new Intent(this, TaocanPhotoActivity.class).putExtra("id", id));
                break;
        }
    }

    /**
     * Deletes the tapped comment as the user returned by getNewUserInfo, which is a different
     * accessor from the numeric getUserInfo ID used by the invite screens. It then removes the row
     * from the adapter at the position captured when it was tapped.
     */
    private void removeComment(final int position, ComboCommentBean bean) {
        String userId = UserManager.getInstance(this).getNewUserInfo().getUserId();
        NetWorkUtil.setCallback("HQOAApi/DelWeddingPackageComment", new RemoveComBean(bean.getId(), userId), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        // Removes the row at the position captured at tap time, so the adapter's
                        // rows must not have shifted before the reply arrives.
                        mAdapter.delete(position);
                    } else {
                        // On refusal the row stays and the server's message is shown.
                        Toast.makeText(TaocanActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(TaocanActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
