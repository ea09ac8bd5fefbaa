/*
 * Shows a plain-text info screen. onCreate sets the layout, tints the status bar white with dark
 * icons over top_view, fills the info view from the "info" intent extra and makes the back button
 * finish the activity. onDestroy releases the ImmersionBar state that onCreate set up.
 */
package com.melmerix.chenghunjiclient.activity.store;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;

/**
 * 采购节参展商或主办方的信息
 */
public class CaigoujieInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caigoujie_info);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        ((TextView) findViewById(R.id.info)).setText(getIntent().getStringExtra("info"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
