/*
 * Lists the current user's tickets as plain-text rows. onCreate attaches an empty ArrayAdapter to
 * the list and calls getTickets once. getTickets posts the user id with "0" to the ticket-list
 * API, and on a "200" reply it rebuilds every row from the returned data. There is no paging or
 * refresh, so the list loads once per activity creation.
 */
package com.melmerix.chenghunjiclient.activity.store;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.BeanGetMyTicket;
import com.melmerix.chenghunjiclient.entity.MyTicketBean;
import com.melmerix.chenghunjiclient.entity.ResultGetMyTicket;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

/**
 * 我的门票（未使用）：门票号、地点、有效期；没有入场码的门票尚未支付
 */
public class MyTicketActivity extends AppCompatActivity {

    /**
     * Holds display strings only; rows keep no link back to their ticket beans.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ticket);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.list)).setAdapter(mAdapter);
        getTickets();
    }

    private void getTickets() {
        // The user id is read from UserManager's stored user info when the request is built.
        NetWorkUtil.setCallback("HQOAApi/GetMyTicketList", new BeanGetMyTicket(UserManager.getInstance(this).getNewUserInfo().getUserId(), "0"), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultGetMyTicket result = new Gson().fromJson(response, ResultGetMyTicket.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        // Clearing first means the rows reflect only this reply.
                        mAdapter.clear();
                        for (MyTicketBean bean : result.getData()) {
                            // Each ticket becomes a four-line row: number, place, deadline, then
                            // either the entry code or a payment note. A ticket whose ATQR is null
                            // or empty shows 未支付 on the last line instead of 入场码. So a ticket with
                            // no ATQR ends with 未支付, and one with an ATQR ends with 入场码 followed
                            // by that code.
                            mAdapter.add("门票号：" + bean.getATNumber() + "\n地点：" + bean.getPlace() + "\n有效期至：" + bean.getDeadline()
                                    + "\n" + (TextUtils.isEmpty(bean.getATQR()) ? "未支付" : "入场码：" + bean.getATQR()));
                        }
                    } else {
                        Toast.makeText(MyTicketActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(MyTicketActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
