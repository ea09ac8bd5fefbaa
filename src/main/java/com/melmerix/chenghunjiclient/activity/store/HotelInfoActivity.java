/*
 * Shows a vendor's name, address, phone and head image fetched from the server. onCreate sets the
 * title from getInfoTitle and then calls getInfo(); both are hooks that subclasses override.
 * Subclasses change only the title text and the request path and body. They all end in
 * getInfo(path, bean), which posts the request and fills the views from the parsed
 * ResultGetSupplierInfo.
 */
package com.melmerix.chenghunjiclient.activity.store;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.BeanGetHotelInfo;
import com.melmerix.chenghunjiclient.entity.ResultGetSupplierInfo;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;

/**
 * 酒店商家页（"id" 商家ID）
 */
public class HotelInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        ((TextView) findViewById(R.id.title)).setText(getInfoTitle());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getInfo();
    }

    /**
     * Default title for hotels; CarInfoActivity and CorpInfoActivity return their own.
     */
    protected String getInfoTitle() {
        return "酒店详情";
    }

    /**
     * Default request asks for hotel info by the "id" extra; subclasses override this to change
     * only the path and the body bean.
     */
    protected void getInfo() {
        getInfo("HQOAApi/GetHotelInfo", new BeanGetHotelInfo(getIntent().getStringExtra("id")));
    }

    /**
     * 按ID获取商家信息并显示
     */
    protected void getInfo(String path, Object bean) {
        NetWorkUtil.setCallback(path, bean, new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultGetSupplierInfo result = new Gson().fromJson(response, ResultGetSupplierInfo.class);
                    // Only code "200" fills the views. Any other code shows the server's inform
                    // text and leaves the views as laid out. A reply that fails to parse, or has
                    // no message, throws and is only logged by the catch below.
                    if ("200".equals(result.getMessage().getCode())) {
                        ((TextView) findViewById(R.id.name)).setText(result.getName());
                        ((TextView) findViewById(R.id.address)).setText(result.getAddress());
                        ((TextView) findViewById(R.id.phone)).setText(result.getPhone());
                        // A grey placeholder shows in the head view until the image loads.
                        Glide.with(HotelInfoActivity.this).load(result.getHeadImg()).placeholder(R.color.gray_background).into((ImageView) findViewById(R.id.head));
                    } else
                        Toast.makeText(HotelInfoActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
