/*
 * Lets a facilitator review its photos in a three-column grid and reject one with a written
 * reason. getPhotos loads the list for the logged-in facilitator. Tapping a photo goes to
 * showDisDialog, whose confirm button passes the photo id and the trimmed reason to disPhoto. When
 * the reject request returns code "200", getPhotos runs again so the grid matches the server.
 * Every reply is parsed with Gson, and parse failures are only logged.
 */
package com.melmerix.chenghunjiclient.activity.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnItemClickListener;
import com.melmerix.chenghunjiclient.adapter.me.FailAdapter;
import com.melmerix.chenghunjiclient.bean.BeanOnlyFacilitatorId;
import com.melmerix.chenghunjiclient.bean.BeanPhotoDis;
import com.melmerix.chenghunjiclient.entity.PhotoDetailsData;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

/**
 * 照片审核：照片列表，驳回并填写原因
 */
public class PhotoAuditActivity extends AppCompatActivity {

    private FailAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_audit);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.photo_audit_recycler);
        // Three photos per row; the span count set here is the grid width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new FailAdapter(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener<PhotoDetailsData.DataList>() {
            @Override
            public void onItemClick(View view, int position, PhotoDetailsData.DataList data) {
                // Only the photo id is passed on; the dialog and the reject request need nothing
                // else from the row.
                showDisDialog(data.getId());
            }
        });
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.photo_audit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getPhotos();
    }

    private void getPhotos() {
        // Read on every load, so a reload after a rejection uses the facilitator id of the user
        // logged in at that moment.
        String facilitatorId = UserManager.getInstance(this).getNewUserInfo().getFacilitatorId();
        NetWorkUtil.setCallback("HQOAApi/GetPhotoList", new BeanOnlyFacilitatorId(facilitatorId), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    PhotoDetailsData result = new Gson().fromJson(response, PhotoDetailsData.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        mAdapter.setList(result.getData());
                    } else {
                        Toast.makeText(PhotoAuditActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(PhotoAuditActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDisDialog(final String id) {
        // Built fresh for each dialog, so a reason typed for one photo never carries over to the
        // next.
        final EditText reason = new EditText(this);
        reason.setHint("驳回原因");
        new AlertDialog.Builder(this)
                .setTitle("驳回照片")
                .setView(reason)
                .setNegativeButton("取消", null)
                .setPositiveButton("驳回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reason is trimmed but not checked, so a blank reason is sent as an
                        // empty string.
                        disPhoto(id, reason.getText().toString().trim());
                    }
                })
                .show();
    }

    private void disPhoto(String id, String reason) {
        NetWorkUtil.setCallback("HQOAApi/RefusePhoto", new BeanPhotoDis(id, reason), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        Toast.makeText(PhotoAuditActivity.this, "已驳回", Toast.LENGTH_SHORT).show();
                        // Reloads the grid from the server instead of removing the tile locally.
                        getPhotos();
                    } else {
                        // When the server refuses, the photo stays in the grid and its inform text
                        // is shown.
                        Toast.makeText(PhotoAuditActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(PhotoAuditActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
