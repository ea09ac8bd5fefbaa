/*
 * Collects screenshots in a three-column grid, uploads them, and submits their URLs under one of
 * two types; the user's VIP invitation record is listed below. Tapping a grid cell stores that
 * cell in pickItem and opens the single-image picker. The picker result is appended to the grid if
 * the cell was empty, or replaces the cell's image if not. Submitting first uploads the local
 * files with UpLoadImgThread, then sends the returned URLs, joined by commas, with the type to
 * UpVipImage, and clears the grid when the server answers 200. The record loads once when the
 * screen opens.
 */
package com.melmerix.chenghunjiclient.activity.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.adapter.invitation.VipInviteAdapter;
import com.melmerix.chenghunjiclient.adapter.invitation.VipInviteBusinessAdapter;
import com.melmerix.chenghunjiclient.bean.BeanInvite;
import com.melmerix.chenghunjiclient.bean.BeanVipUpImage;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.entity.ResultVipInvite;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UpLoadImgThread;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:VIP邀请：上传截图（朋友圈、M友结算），我的邀请记录
 */

public class VipInviteActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the chosen screenshots shown in the grid. Both submit buttons read from it, and it is
     * cleared after a successful submit.
     */
    private VipInviteBusinessAdapter mBusinessAdapter;
    private VipInviteAdapter mAdapter;
    private TextView moments;
    private TextView settle;
    //正在选择图片的位置
    private ImageItem pickItem;
    private String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_invite);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        initView();
    }

    private void initView() {
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        RecyclerView imgRecycler = (RecyclerView) findViewById(R.id.img_recycler);
        RecyclerView recordRecycler = (RecyclerView) findViewById(R.id.record_recycler);
        moments = (TextView) findViewById(R.id.moments);
        settle = (TextView) findViewById(R.id.settle);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipInviteActivity.this.finish();
            }
        });
        moments.setOnClickListener(this);
        settle.setOnClickListener(this);

        imgRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mBusinessAdapter = new VipInviteBusinessAdapter(this);
        mBusinessAdapter.setOnItemClickListener(new OnItemClickListener<ImageItem>() {
            @Override
            public void onItemClick(View view, int position, ImageItem data) {
                pickItem = data;
                // 100 is the request code checked in onActivityResult, so the two values must stay
                // equal.
                startActivityForResult(new Intent(VipInviteActivity.this, ImageGridActivity.class), 100);
            }
        });
        imgRecycler.setAdapter(mBusinessAdapter);

        recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VipInviteAdapter(this);
        recordRecycler.setAdapter(mAdapter);

        // Single-select mode makes the picker return one image, which is why the replace branch
        // reads only images.get(0).
        ImagePicker.getInstance().setMultiMode(false);
        // Read once here and reused by getRecord and both submit steps. The main screen opens this
        // screen only for logged-in users.
        userId = UserManager.getInstance(this).getNewUserInfo().getUserId();
        getRecord();
    }

    @Override
    public void onClick(View v) {
        if (v == moments) {
            submit(0);
        } else if (v == settle) {
            submit(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result for request 100 that carries data is handled; any other result,
        // including a null intent, leaves the grid unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == 100) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // The add cell has no path, so its picks are appended. A cell that already shows a
            // screenshot gets its path replaced in place, and the grid is redrawn.
            if (TextUtils.isEmpty(pickItem.path)) {
                mBusinessAdapter.appendPicked(images);
            } else {
                //替换已选的截图
                pickItem.path = images.get(0).path;
                mBusinessAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 上传截图后提交，type：0朋友圈，1M友结算
     */
    private void submit(final int type) {
        // Checked before any upload, so an empty grid never reaches the server.
        if (mBusinessAdapter.isEmpty()) {
            Toast.makeText(this, "请上传截图", Toast.LENGTH_SHORT).show();
            return;
        }
        // The upload comes first because the second request needs the URLs it returns; that
        // request is started from the upload's onFinish.
        UpLoadImgThread.getInstance(this).upLoad(mBusinessAdapter.getImagePath(), "http://203.0.113.1:93/FileStorage.aspx", userId, "2", new UpLoadImgThread.CallBackListener() {
            @Override
            public void onFinish(List<String> values) {
                // The returned values are joined with commas, so two URLs a and b become "a,b".
                // They are sent with the type: 0 for moments, 1 for settlement.
                NetWorkUtil.setCallback("HQOAApi/UpVipImage", new BeanVipUpImage(userId, TextUtils.join(",", values), type), new NetWorkUtil.CallBackListener() {
                    @Override
                    public void onFinish(String response) {
                        try {
                            ResultMessage data = new Gson().fromJson(response, ResultMessage.class);
                            if (data.getMessage().getCode().equals("200")) {
                                // Screenshots are cleared only on 200, while the server's inform
                                // text is shown whether or not the submit succeeded.
                                mBusinessAdapter.clear();
                            }
                            Toast.makeText(VipInviteActivity.this, data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // Malformed replies are only logged, and the screenshots stay in the
                            // grid.
                            Log.e("错误", e.toString());
                        }
                    }

                    @Override
                    public void onError(String e) {
                        Toast.makeText(VipInviteActivity.this, e, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(String e) {
                // An upload failure ends the flow before UpVipImage is called, so nothing is
                // submitted.
                Toast.makeText(VipInviteActivity.this, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the invitation record and replaces the list with it. It is called only from initView,
     * so it is not reloaded after a submit.
     */
    private void getRecord() {
        NetWorkUtil.setCallback("HQOAApi/GetVipInvitationRecord", new BeanInvite(userId), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultVipInvite data = new Gson().fromJson(response, ResultVipInvite.class);
                    if (data.getMessage().getCode().equals("200")) {
                        mAdapter.refresh(data.getData());
                    } else {
                        Toast.makeText(VipInviteActivity.this, data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("错误", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(VipInviteActivity.this, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
