/*
 * Collects a couple's wedding budget, date and hotel and saves them to the wedding identified by
 * the "id" extra. The date field opens a day-precision picker limited to the next ten years, and
 * onDateSet writes the chosen day back as yyyy-MM-dd text. Saving builds a BeanEditWeInfo from the
 * fields. On success it posts event 176 on the default EventBus and closes.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.BeanEditWeInfo;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 新人的婚礼项目：预算、婚期、酒店，保存后发出 176（关闭新建婚礼页）
 */
public class WedProjectActivity extends AppCompatActivity implements View.OnClickListener, OnDateSetListener {

    private String id;
    private EditText budget;
    private TextView date;
    private EditText hotelName;
    private EditText hotelAddress;
    private TimePickerDialog mPickerDialog;
    /**
     * Turns the picker's milliseconds into the day text that is shown in the date field and sent
     * on save.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wed_project);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        id = getIntent().getStringExtra("id");
        budget = (EditText) findViewById(R.id.budget);
        date = (TextView) findViewById(R.id.date);
        hotelName = (EditText) findViewById(R.id.hotel_name);
        hotelAddress = (EditText) findViewById(R.id.hotel_address);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.date).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        // Ten years of 365 days in milliseconds: 10 × 365 × 86,400,000 = 315,360,000,000. The 10L
        // makes the whole product long, and leap days are ignored.
        long years = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The picker is built once, so its range is fixed when the screen is created: from that
        // moment to ten years later. Past days cannot be picked.
        mPickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择婚期")
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + years)
                .setThemeColor(ContextCompat.getColor(this, R.color.main))
                .setType(Type.YEAR_MONTH_DAY)
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.date:
                // The tag names the dialog fragment in the support fragment manager.
                mPickerDialog.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.tv_save:
                // An empty budget is sent as "0". Any other text is sent as typed, with no numeric
                // check.
                String money = budget.getText().toString().trim();
                // The date is sent as displayed, so if no day was picked it carries the field's
                // initial text. The other arguments are fixed: "1" after the ID, "0" for one later
                // field, and empty strings for the rest.
                save(new BeanEditWeInfo(id, "1", "".equals(money) ? "0" : money, date.getText().toString(),
                        hotelName.getText().toString().trim(), hotelAddress.getText().toString().trim(),
                        "", "", "", "", "0", "", ""));
                break;
        }
    }

    /**
     * Sends the edit. Only a 200 code posts 176 and closes. Any other code keeps the screen open
     * and shows the server's message so the user can try again.
     */
    private void save(BeanEditWeInfo bean) {
        NetWorkUtil.setCallback("HQOAApi/EditWeddingInfo", bean, new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        // Posted before finish. The event carries only the code, no data.
                        EventBus.getDefault().post(new EventBusBean(176));
                        finish();
                    } else {
                        Toast.makeText(WedProjectActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(WedProjectActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        date.setText(format.format(new Date(millseconds)));
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
