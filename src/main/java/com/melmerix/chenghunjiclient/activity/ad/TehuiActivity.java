/*
 * Offer detail screen with no data of its own. It inflates its layout, sets a white status bar
 * with dark icons through ImmersionBar, and closes on the back button.
 */
package com.melmerix.chenghunjiclient.activity.ad;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;

/**
 * 特惠详情
 */
public class TehuiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tehui);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar setup in onCreate, so the bar state is released when the
        // activity goes.
        ImmersionBar.with(this).destroy();
    }
}
