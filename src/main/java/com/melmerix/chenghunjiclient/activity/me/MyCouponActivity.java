/*
 * Shows the logged-in user's coupons in a vertical list. onCreate sets up the list and the back
 * button, then calls getCoupons once. The reply is parsed with Gson; when its code is "200" the
 * data goes whole to the adapter, otherwise the server's inform text is shown. There is no refresh
 * after the first load.
 */
package com.melmerix.chenghunjiclient.activity.me;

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
import com.melmerix.chenghunjiclient.adapter.me.YouHuiAdapter;
import com.melmerix.chenghunjiclient.bean.BeanUserId;
import com.melmerix.chenghunjiclient.entity.UserCouponListData;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends AppCompatActivity {

    private YouHuiAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_coupon_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new YouHuiAdapter(this);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.my_coupon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getCoupons();
    }

    private void getCoupons() {
        // Uses the user id, not a facilitator id, and reads it at request time.
        String userId = UserManager.getInstance(this).getNewUserInfo().getUserId();
        NetWorkUtil.setCallback("HQOAApi/GetUserCouponList", new BeanUserId(userId), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    UserCouponListData result = new Gson().fromJson(response, UserCouponListData.class);
                    // Success replaces the adapter's list with the returned data. A parse failure
                    // or a missing message is caught and only logged, so the list stays empty.
                    if ("200".equals(result.getMessage().getCode())) {
                        mAdapter.setList(result.getData());
                    } else {
                        Toast.makeText(MyCouponActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                // A network failure shows a generic toast and leaves the list as it was; nothing
                // retries.
                Toast.makeText(MyCouponActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
