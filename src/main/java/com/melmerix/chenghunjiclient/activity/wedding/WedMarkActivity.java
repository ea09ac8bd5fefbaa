/*
 * Edits a wedding note. The text arrives in the "info" extra. Saving posts it on the default
 * EventBus with code 181 and then closes, so the subscriber that handles 181 receives the new
 * text. Back closes without posting, which discards the edits.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.util.EventBusBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 婚礼备注：编辑后以 181 送回申请页
 */
public class WedMarkActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText markEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wed_mark);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        markEdit = (EditText) findViewById(R.id.et_mark);
        // A missing extra gives null, and TextView shows null as an empty field.
        markEdit.setText(getIntent().getStringExtra("info"));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_save:
                // Posted untrimmed and possibly empty, so the subscriber gets exactly what is in
                // the field.
                EventBus.getDefault().post(new EventBusBean(181, markEdit.getText().toString()));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
