/*
 * Checks a redeem code with the server before moving on to the shipping address form. The convert
 * button reads the trimmed code, refuses an empty one locally and posts it to the check API. Only
 * a "200" reply opens ShippingAddressActivity with "type" 2 and the same code. This screen stays
 * on the back stack.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.VerifyCodeBean;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;

/**
 * 兑换礼品：验证兑换码后填写收货地址
 */
public class ConvertGiftActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_gift);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_convert).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back goes through onBackPressed rather than finish, so the normal back handling
                // applies.
                onBackPressed();
                break;
            case R.id.tv_convert:
                // Declared final so the callback can forward it. The code passed on is exactly the
                // one the server checked, not whatever the field holds later.
                final String code = etCode.getText().toString().trim();
                // Whitespace-only input trims to empty and is refused here with a prompt; no
                // request is sent.
                if ("".equals(code)) {
                    Toast.makeText(this, "请输入兑换码", Toast.LENGTH_SHORT).show();
                    return;
                }
                NetWorkUtil.setCallback("Corp/CheckRedeemCode", new VerifyCodeBean(code), new NetWorkUtil.CallBackListener() {
                    @Override
                    public void onFinish(String response) {
                        try {
                            ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                            if ("200".equals(result.getMessage().getCode())) {
                                // The checked code goes out as the "code" extra with "type" 2.
                                // This activity is not finished, so pressing back returns here.
                                startActivity(new Intent(ConvertGiftActivity.this, ShippingAddressActivity.class)
                                        .putExtra("type", 2).putExtra("code", code));
                            } else {
                                // Any other code shows the server's inform text and stays on this
                                // screen for another attempt.
                                Toast.makeText(ConvertGiftActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            Log.e("json解析出错", e.toString());
                        }
                    }

                    @Override
                    public void onError(String e) {
                        Toast.makeText(ConvertGiftActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
