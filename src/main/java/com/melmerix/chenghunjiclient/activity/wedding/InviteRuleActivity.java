/*
 * Shows a static rules screen whose only behaviour is styling the status bar and closing when the
 * back view is tapped.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melmerix.chenghunjiclient.R;
import com.gyf.barlibrary.ImmersionBar;

public class InviteRuleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_rule);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        init();
    }

    private void init() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar setup made in onCreate before the activity is destroyed.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
