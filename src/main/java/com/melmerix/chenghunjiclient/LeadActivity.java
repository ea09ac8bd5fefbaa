/*
 * First-run guide screen. Tapping the start button records that first use is over, opens the main
 * screen, and closes this screen.
 */
package com.melmerix.chenghunjiclient;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melmerix.chenghunjiclient.util.UserDBManager;

/**
 * 首次使用引导页
 */
public class LeadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);
        findViewById(R.id.lead_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDBManager.getInstance(LeadActivity.this).updateFirstUse();
                startActivity(new Intent(LeadActivity.this, MainActivity.class));
                // Finishing removes the guide from the back stack, so back from the main screen
                // does not return here.
                finish();
            }
        });
    }
}
