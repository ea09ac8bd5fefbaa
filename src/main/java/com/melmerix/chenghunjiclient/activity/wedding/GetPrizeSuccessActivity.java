/*
 * Shows a fixed confirmation screen with a white status bar and dark status icons. Its only
 * action, the finish button, closes this screen and returns to the activity that started it.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;

/**
 * 领取奖品成功
 */
public class GetPrizeSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_prize_success);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar setup from onCreate before the activity is torn down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
