/*
 * Shows one wedding schedule: the couple, hotel, banquet hall and address at the top, and below
 * them a list of contacts that can be dialed. The schedule id comes from the "id" extra, which
 * ScheduleActivity fills. Two independent requests share that id and are started together in
 * onCreate. getPlanInfo fills the header fields and getPeople fills the adapter; they can finish
 * in either order, so each touches only its own views. Both show the inform text when the code is
 * not "200" and only log parse failures.
 */
package com.melmerix.chenghunjiclient.activity.me;

import android.content.Intent;
import android.net.Uri;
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
import com.melmerix.chenghunjiclient.adapter.plan.ManPlanAdapter;
import com.melmerix.chenghunjiclient.bean.BeanID;
import com.melmerix.chenghunjiclient.entity.ManPlanBean;
import com.melmerix.chenghunjiclient.entity.ResultGetFlow;
import com.melmerix.chenghunjiclient.entity.ResultGetPlanInfo;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.view.MyTextView;

/**
 * 婚礼安排：新人、酒店，以及各商家的联系人
 */
public class PlanActivity extends AppCompatActivity {

    private MyTextView mGroom, mBride, mHotel, mHall, mAddress;
    private ManPlanAdapter mAdapter;
    private String scheduleID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        // Null when the extra is missing; it is then passed unchanged to both requests.
        scheduleID = getIntent().getStringExtra("id");
        mGroom = (MyTextView) findViewById(R.id.plan_groom);
        mBride = (MyTextView) findViewById(R.id.plan_bride);
        mHotel = (MyTextView) findViewById(R.id.plan_hotel);
        mHall = (MyTextView) findViewById(R.id.plan_hall);
        mAddress = (MyTextView) findViewById(R.id.plan_address);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.plan_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ManPlanAdapter(this);
        mAdapter.setCallListener(new ManPlanAdapter.OnCallListener() {
            @Override
            public void onClick(ManPlanBean bean) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPhone())));
            }
        });
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.plan_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both requests start back to back without waiting on each other.
        getPlanInfo();
        getPeople();
    }

    private void getPlanInfo() {
        NetWorkUtil.setCallback("HQOAApi/GetPlanInfo", new BeanID(scheduleID), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultGetPlanInfo info = new Gson().fromJson(response, ResultGetPlanInfo.class);
                    if ("200".equals(info.getMessage().getCode())) {
                        // MyTextView takes a label and a value; the labels are fixed here and only
                        // the values come from the server.
                        mGroom.setText("新郎", info.getGroom());
                        mBride.setText("新娘", info.getBride());
                        mHotel.setText("酒店", info.getRummeryName());
                        mHall.setText("宴会厅", info.getBanquetHallName());
                        mAddress.setText("地址", info.getRummeryAddress());
                    } else {
                        Toast.makeText(PlanActivity.this, info.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(PlanActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getPeople() {
        NetWorkUtil.setCallback("HQOAApi/GetPlanFlow", new BeanID(scheduleID), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultGetFlow flow = new Gson().fromJson(response, ResultGetFlow.class);
                    if ("200".equals(flow.getMessage().getCode())) {
                        // Both adapter calls use the same reply: driver data goes in through
                        // setCarList, then supplier orders through refresh.
                        mAdapter.setCarList(flow.getDriverData());
                        mAdapter.refresh(flow.getSuppOrderData());
                    } else {
                        Toast.makeText(PlanActivity.this, flow.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(PlanActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
