/*
 * Form for inviting a merchant by name and phone. The invite button checks both fields, sends them
 * with the logged-in user's id, and on success clears the form and opens the success screen with
 * the returned ranking. The record button opens the invitation history. Server messages and
 * network errors appear as toasts.
 */
package com.melmerix.chenghunjiclient.activity.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.PhoneNumberInviteBean;
import com.melmerix.chenghunjiclient.entity.ResultPublishInvitation;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;

/**
 * Description:邀请商家
 */

public class ComInviteActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView invite;
    private TextView record;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cominvite);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        initView();
    }

    private void initView() {
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        nameEdit = (EditText) findViewById(R.id.name);
        phoneEdit = (EditText) findViewById(R.id.phone);
        invite = (TextView) findViewById(R.id.invite);
        record = (TextView) findViewById(R.id.record);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComInviteActivity.this.finish();
            }
        });
        invite.setOnClickListener(this);
        record.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by reference.
        if (v == invite) {
            invite();
        } else if (v == record) {
            startActivity(new Intent(this, ComInviteRecordActivity.class));
        }
    }

    private void invite() {
        // Both values are trimmed first, so input of only spaces counts as empty and is rejected
        // below.
        String name = nameEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        if ("".equals(name) || "".equals(phone)) {
            Toast.makeText(this, "请填写商家名称和电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // The main screen opens this screen only for logged-in users, so user info is read here
        // without a login check.
        String userId = UserManager.getInstance(this).getNewUserInfo().getUserId();
        NetWorkUtil.setCallback("HQOAApi/AddCompanyInvitation", new PhoneNumberInviteBean(userId, name, phone), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultPublishInvitation data = new Gson().fromJson(response, ResultPublishInvitation.class);
                    if (data.getMessage().getCode().equals("200")) {
                        // The fields are cleared only after a 200 reply, so a failed request
                        // leaves the input for another try.
                        nameEdit.setText("");
                        phoneEdit.setText("");
                        // The ranking from the reply goes to the success screen as the "rank"
                        // extra.
                        startActivity(new Intent(ComInviteActivity.this, ComInviteSuccActivity.class).putExtra("rank", data.getRanking()));
                    } else {
                        Toast.makeText(ComInviteActivity.this, data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A malformed reply is only logged, and the user sees no message.
                    Log.e("错误", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                // Network errors show their error text as a toast, as received.
                Toast.makeText(ComInviteActivity.this, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
