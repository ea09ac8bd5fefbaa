/*
 * Shows a success screen with the rank number passed in by the caller, drawn in a vertical color
 * gradient, and closes on either the back arrow or the continue button.
 */
package com.melmerix.chenghunjiclient.activity.invitation;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.R;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Description:邀请成功
 */

public class ComInviteSuccActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cominvite_succ);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true,0.2f).init();
        initView();
    }

    private void initView() {

        // The rank comes from the "rank" intent extra and falls back to 1 when the caller sends
        // none.
        int rank = getIntent().getIntExtra("rank", 1);
        Toolbar mToolBar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvNumber = (TextView) findViewById(R.id.tv_number);
        TextView tvGoOn = (TextView) findViewById(R.id.tv_go_on);
        //设置渐变色
        Shader mLinearGradient = new LinearGradient(0, 0, 0, tvNumber.getPaint().getTextSize(), Color.parseColor("#FFA359"), Color.parseColor("#FF5D76"), Shader.TileMode.CLAMP);
        tvNumber.getPaint().setShader(mLinearGradient);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComInviteSuccActivity.this.finish();
            }
        });
        // Continuing does the same as the back arrow and just closes this screen.
        tvGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComInviteSuccActivity.this.finish();
            }
        });

        // Appending to an empty string turns the int into text; passing the bare int to setText
        // would be read as a string resource id instead.
        tvNumber.setText(rank+"");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
