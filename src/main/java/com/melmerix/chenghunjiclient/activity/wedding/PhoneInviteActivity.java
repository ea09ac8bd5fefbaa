/*
 * Lets the user invite a friend by name and phone number and shows everyone invited so far below
 * the form. onCreate loads the list through the static getList, which InviteDownLoadActivity also
 * calls with its own adapter. A successful invite clears the inputs and calls getList again, so
 * the new person appears in the list. userId is read once in onCreate and used by both requests.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.InvitePhoneBean;
import com.melmerix.chenghunjiclient.bean.PhoneNumberInviteBean;
import com.melmerix.chenghunjiclient.entity.GetInviteBean;
import com.melmerix.chenghunjiclient.entity.ResultGetInvite;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.util.ArrayList;

/**
 * 手机号邀请：填写姓名和手机号邀请好友，下方是已邀请的人
 */
public class PhoneInviteActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etName, etPhone;
    private ArrayAdapter<String> mAdapter;
    /**
     * The logged-in user's numeric ID, converted to a string. Both the invite request and the list
     * request send it.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_invite);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.list_view)).setAdapter(mAdapter);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_invite).setOnClickListener(this);
        userId = UserManager.getInstance(this).getUserInfo().getUserID() + "";
        getList(this, userId, mAdapter);
    }

    /**
     * 已邀请的人（邀请下载页也用）
     */
    static void getList(final AppCompatActivity activity, String userId, final ArrayAdapter<String> adapter) {
        // Fetches page 1 of up to 999 phone invitations for userId. It replaces the adapter's rows
        // with one line per person: name, phone and creation time, separated by two spaces. The
        // method is static and takes any activity and adapter, so another screen can fill its own
        // list. On a non-200 code, the server's message is toasted against the given activity.
        NetWorkUtil.setCallback("Corp/GetPhoneInviteList", new InvitePhoneBean("1", "999", userId), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultGetInvite result = new Gson().fromJson(response, ResultGetInvite.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        // The adapter is cleared only after a 200 code, so a refused or failed
                        // request keeps the previous rows on screen.
                        adapter.clear();
                        for (GetInviteBean bean : result.getData()) {
                            adapter.add(bean.getUserNmae() + "  " + bean.getPhoneNo() + "  " + bean.getCreateTime());
                        }
                    } else {
                        Toast.makeText(activity, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(activity, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_invite:
                // Both fields are trimmed, so input made only of spaces counts as empty and is
                // rejected before any request is sent.
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // The name is checked before the phone, so when both are empty only the name
                // prompt is shown.
                if ("".equals(name)) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if ("".equals(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    invite(name, phone);
                }
                break;
        }
    }

    /**
     * Sends the name and phone as a new invitation from userId. On success it clears both inputs
     * and reloads the list through getList. On a non-200 code it toasts the server's message and
     * keeps the inputs so the user can correct them.
     */
    private void invite(String name, String phone) {
        NetWorkUtil.setCallback("Corp/AddPhoneInvite", new PhoneNumberInviteBean(userId, name, phone), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        Toast.makeText(PhoneInviteActivity.this, "邀请成功", Toast.LENGTH_SHORT).show();
                        etName.setText("");
                        etPhone.setText("");
                        // The list is reloaded from the server instead of adding a row locally, so
                        // the new row carries the creation time from the list response.
                        getList(PhoneInviteActivity.this, userId, mAdapter);
                    } else {
                        Toast.makeText(PhoneInviteActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(PhoneInviteActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar setup from onCreate.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
