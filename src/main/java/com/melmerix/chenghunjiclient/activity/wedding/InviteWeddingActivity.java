/*
 * Shows the weddings the logged-in user has invited, grouped by day, with a button to invite
 * another couple. The list is fetched again in every onResume, so coming back from
 * InviteApplyActivity shows any new invitation without a manual refresh. Each successful reply
 * rebuilds one flat ArrayAdapter: a header row for each day, followed by one row for each couple
 * invited that day.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.BeanGetInviteRecord;
import com.melmerix.chenghunjiclient.entity.MyInviteBean;
import com.melmerix.chenghunjiclient.entity.MyInviteDayBean;
import com.melmerix.chenghunjiclient.entity.ResultGetMyInvite;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.util.ArrayList;

/**
 * 我邀请的婚礼（按日期），可以继续邀请新人
 */
public class InviteWeddingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Flat string list that mixes day headers and couple rows. It is cleared and refilled on every
     * successful fetch.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_wedding);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.list_view)).setAdapter(mAdapter);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_invite).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        long userId = UserManager.getInstance(this).getUserInfo().getUserID();
        // Asks for page 1 with 999 entries per page. No further pages are ever requested.
        NetWorkUtil.setCallback("Corp/GetInviteWeddingList", new BeanGetInviteRecord(userId + "", 1, 999), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultGetMyInvite result = new Gson().fromJson(response, ResultGetMyInvite.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        // Clearing first stops repeated onResume fetches from appending duplicate
                        // rows.
                        mAdapter.clear();
                        for (MyInviteDayBean day : result.getData()) {
                            // Day header row: the day's time, two spaces, then "邀请" with the
                            // count, so a day with 3 couples ends in "邀请3对".
                            mAdapter.add(day.getTime() + "  邀请" + day.getTimeCount() + "对");
                            for (MyInviteBean bean : day.getData()) {
                                // A couple is shown by the groom when his name is non-null and
                                // non-empty. Otherwise it is shown by the bride's name and phone,
                                // even if those are empty too.
                                boolean groom = bean.getGroomName() != null && !"".equals(bean.getGroomName());
                                mAdapter.add(groom ? "新郎 " + bean.getGroomName() + "  " + bean.getGroomPhone()
                                        : "新娘 " + bean.getBrideName() + "  " + bean.getBridePhone());
                            }
                        }
                    } else {
                        Toast.makeText(InviteWeddingActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(InviteWeddingActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back returns to the previous screen. Invite opens InviteApplyActivity, and the list
        // reloads when this screen resumes.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_invite:
                startActivity(new Intent(this, InviteApplyActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
