/*
 * Handles two paths on one screen: login with user name and password, and business registration by
 * phone. onClick routes each tap by comparing the view, and every action first passes valid, which
 * only rejects empty fields. Login is handed to UserManager and closes the screen on success.
 * Registration needs getCode to send a code, then checkCode to verify phone and code, after which
 * FirmRegActivity opens with the phone and the returned code id.
 */
package com.melmerix.chenghunjiclient.activity.newregister;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.register.FirmRegActivity;
import com.melmerix.chenghunjiclient.bean.BeanCheckCaptcha;
import com.melmerix.chenghunjiclient.bean.BeanGetAuthCode;
import com.melmerix.chenghunjiclient.entity.ResultCheckCode;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

/**
 * 登录：用户名或手机号加密码；企业注册：手机号验证后进入企业资料填写
 */
public class NewLoginActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mBack;
    /**
     * The first two fields serve login and the last two serve registration; no button reads the
     * other path's fields.
     */
    private EditText nameEdit, pwdEdit, phoneEdit, codeEdit;
    private TextView mLogin, mGetCode, mFirmReg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mBack = (ImageView) findViewById(R.id.back);
        nameEdit = (EditText) findViewById(R.id.login_name);
        pwdEdit = (EditText) findViewById(R.id.login_pwd);
        mLogin = (TextView) findViewById(R.id.login_btn);
        phoneEdit = (EditText) findViewById(R.id.login_firm_phone);
        codeEdit = (EditText) findViewById(R.id.login_firm_code);
        mGetCode = (TextView) findViewById(R.id.login_get_code);
        mFirmReg = (TextView) findViewById(R.id.login_firm_reg);
        mBack.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mGetCode.setOnClickListener(this);
        mFirmReg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so each branch only matches the exact view assigned in
        // onCreate.
        if (v == mBack) {
            onBackPressed();
        } else if (v == mLogin) {
            if (valid(nameEdit, "用户名") && valid(pwdEdit, "密码")) {
                login();
            }
        } else if (v == mGetCode) {
            if (valid(phoneEdit, "手机号")) {
                getCode();
            }
        } else if (v == mFirmReg) {
            // Both fields must be filled. Nothing here requires getCode to have been tapped first;
            // the server decides whether the code is valid.
            if (valid(phoneEdit, "手机号") && valid(codeEdit, "验证码")) {
                checkCode();
            }
        }
    }

    private void login() {
        // Text is passed as typed, without trimming. The screen closes only through onFinish, and
        // errors show the message UserManager supplies.
        UserManager.getInstance(this).login(nameEdit.getText().toString(), pwdEdit.getText().toString(), new UserManager.OnLoginListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(NewLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //获取验证码
    private void getCode() {
        // Each tap sends a new request; nothing here disables the button or counts down between
        // sends.
        NetWorkUtil.setCallback("User/GetAuthCode", new BeanGetAuthCode("2", phoneEdit.getText().toString(), "1"), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                if ("200".equals(result.getMessage().getCode())) {
                    Toast.makeText(NewLoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NewLoginActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(NewLoginActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //校验验证码，通过后填写企业资料
    private void checkCode() {
        // Captured before the request so the phone forwarded to FirmRegActivity is the one that
        // was verified, even if the field is edited while the check runs.
        final String phone = phoneEdit.getText().toString();
        NetWorkUtil.setCallback("User/CheckCaptcha", new BeanCheckCaptcha(phone, codeEdit.getText().toString()), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                ResultCheckCode result = new Gson().fromJson(response, ResultCheckCode.class);
                if ("200".equals(result.getMessage().getCode())) {
                    // The AuthCodeID from the check goes out as "code". This screen is not
                    // finished, so back returns here.
                    startActivity(new Intent(NewLoginActivity.this, FirmRegActivity.class)
                            .putExtra("code", result.getAuthCodeID())
                            .putExtra("phone", phone));
                } else {
                    Toast.makeText(NewLoginActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(NewLoginActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean valid(EditText editText, String name) {
        // Only an empty field fails; a field holding only spaces passes. Each failure shows one
        // toast naming the field, and the && in onClick stops at the first empty one.
        if (editText.getText() == null || "".equals(editText.getText().toString())) {
            Toast.makeText(this, name + "不能为空！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
