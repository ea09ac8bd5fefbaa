/*
 * Lists the people the logged-in user invited by phone. It reuses PhoneInviteActivity.getList to
 * fetch and fill the rows, so both screens show the same entries in the same format. This activity
 * only supplies the empty adapter, and the static helper clears and refills it when a successful
 * reply arrives.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.util.ArrayList;

/**
 * 我邀请下载的人
 */
public class InviteDownLoadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_download);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The list starts empty and gains rows only after a successful reply, so a failed request
        // leaves it blank.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        PhoneInviteActivity.getList(this, UserManager.getInstance(this).getUserInfo().getUserID() + "", adapter);
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
