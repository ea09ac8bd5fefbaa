/*
 * Shows the name and banner of one merchant identity. It fetches the full identity list with a
 * request that has no parameters, then keeps the entries whose identity id equals the "code"
 * extra, ignoring case.
 */
package com.melmerix.chenghunjiclient.activity.ad;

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
import com.melmerix.chenghunjiclient.bean.BeanNone;
import com.melmerix.chenghunjiclient.entity.ADIdentBean;
import com.melmerix.chenghunjiclient.entity.ResultGetADIdent;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;

/**
 * 定制：显示传入的商家身份（"code"）
 */
public class CustomActivity extends AppCompatActivity {
    private String code;
    private TextView name;
    private ImageView banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        code = getIntent().getStringExtra("code");
        name = (TextView) findViewById(R.id.name);
        banner = (ImageView) findViewById(R.id.banner);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getIdentity();
    }

    private void getIdentity() {
        // The server returns every identity; filtering by code happens here on the client.
        NetWorkUtil.setCallback("HQOAApi/GetFacilitatorActivityIdentityList", new BeanNone(), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultGetADIdent result = new Gson().fromJson(response, ResultGetADIdent.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        // The loop does not stop at the first match: if several entries match, the
                        // last one's name and banner stay on screen. With no match, the name and
                        // banner keep their layout defaults.
                        for (ADIdentBean bean : result.getData()) {
                            if (bean.getIdentityId().equalsIgnoreCase(code)) {
                                name.setText(bean.getName());
                                // The gray background colour is shown until the image loads.
                                Glide.with(CustomActivity.this).load(bean.getTopImg()).placeholder(R.color.gray_background).into(banner);
                            }
                        }
                    } else
                        Toast.makeText(CustomActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Parse failures, including a missing field, are only logged; nothing is shown
                    // to the user.
                    Log.e("json解析出错", e.toString());
                }
            }

            // Network errors are ignored, so the screen stays without a name or banner.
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
