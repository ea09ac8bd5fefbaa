/*
 * Lists the current facilitator's cases and lets the user add an image or video case, edit a case,
 * or delete one. onCreate wires the adapter and buttons, then makes the first load through
 * getCases. getCases and delCase both post to the server with the facilitatorId read once at
 * start. Each reply is parsed with Gson and checked for code "200" before the adapter or a toast
 * is updated. A successful delete and EventBus events of type 121 or 122 both call getCases again,
 * so the list is always reloaded from the server rather than edited in place.
 */
package com.melmerix.chenghunjiclient.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.OnAdapterViewClickListener;
import com.melmerix.chenghunjiclient.adapter.me.CaseAdapter;
import com.melmerix.chenghunjiclient.bean.BeanDelCase;
import com.melmerix.chenghunjiclient.bean.BeanGetCase;
import com.melmerix.chenghunjiclient.entity.CasesBean;
import com.melmerix.chenghunjiclient.entity.ResultGetCase;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的案例：列表，添加图片或视频案例，编辑、删除
 */
public class MyCaseActivity extends AppCompatActivity implements View.OnClickListener {

    private CaseAdapter mAdapter;
    /**
     * Read once in onCreate from the logged-in user and reused by every list and delete request,
     * so a change of user while this screen is open is not seen here.
     */
    private String facilitatorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_case);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        // Registered before the first load so the reload events are received for the whole life of
        // the screen; onDestroy undoes it.
        EventBus.getDefault().register(this);
        facilitatorId = UserManager.getInstance(this).getNewUserInfo().getFacilitatorId();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_case_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CaseAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnAdapterViewClickListener(new OnAdapterViewClickListener<CasesBean>() {
            @Override
            public void onAdapterClick(View view, int position, CasesBean data) {
                // Only the edit view opens the editor; a click on any other view id the adapter
                // reports deletes the case at once, with no confirmation step here.
                if (view.getId() == R.id.item_case_edit) {
                    Intent intent = new Intent(MyCaseActivity.this, NewProjectActivity.class);
                    // Mode 1 sends the case itself under "project"; CasesBean must be Serializable
                    // or Parcelable for putExtra to accept it.
                    intent.putExtra("t", 1);
                    intent.putExtra("project", data);
                    startActivity(intent);
                } else {
                    delCase(data.getCaseID());
                }
            }
        });
        findViewById(R.id.my_case_back).setOnClickListener(this);
        findViewById(R.id.my_case_add_img).setOnClickListener(this);
        findViewById(R.id.my_case_add_video).setOnClickListener(this);
        getCases();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.my_case_back) {
            finish();
        } else {
            Intent intent = new Intent(this, NewProjectActivity.class);
            intent.putExtra("t", 0);
            // Every button other than back reaches here, so any view that is not the image button
            // starts mode 0 with type 1.
            intent.putExtra("type", v.getId() == R.id.my_case_add_img ? 0 : 1);
            startActivity(intent);
        }
    }

    private void getCases() {
        NetWorkUtil.setCallback("HQOAApi/GetCaseInfoList", new BeanGetCase(facilitatorId), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultGetCase result = new Gson().fromJson(response, ResultGetCase.class);
                    // Any code other than "200" shows the server's inform text. A malformed
                    // response or a null message throws and is only logged below, which leaves the
                    // old list on screen.
                    if ("200".equals(result.getMessage().getCode())) {
                        mAdapter.setList(result.getData());
                    } else {
                        Toast.makeText(MyCaseActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(MyCaseActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void delCase(String caseID) {
        NetWorkUtil.setCallback("HQOAApi/DelCaseInfo", new BeanDelCase(facilitatorId, caseID), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        Toast.makeText(MyCaseActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        // Reloads the whole list from the server instead of removing the row
                        // locally, so adapter positions stay in step with server data.
                        getCases();
                    } else {
                        Toast.makeText(MyCaseActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(MyCaseActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        // Only these two event types refresh the list; all other EventBusBean posts are ignored.
        if (bean.getType() == 121 || bean.getType() == 122) {
            getCases();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // The isRegistered check means unregister runs only while this activity is still
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
