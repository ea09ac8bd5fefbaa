/*
 * Shows a month calendar with each scheduled wedding day marked, and opens the plan for a marked
 * day when it is tapped. getSchedule fetches the facilitator's schedule list and turns each
 * year-month-day ScheduleTime into a CalendarDate key. Each key goes both into the marks map
 * handed to the calendar library and into mPlans. onSelectDate looks up the tapped date by the
 * same key, so both sides must build it through CalendarDate.toString(). The month label is read
 * from the calendar's seed date.
 */
package com.melmerix.chenghunjiclient.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.BeanOnlyFacilitatorId;
import com.melmerix.chenghunjiclient.entity.CalendarBean;
import com.melmerix.chenghunjiclient.entity.ResultGetCalendar;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.melmerix.chenghunjiclient.view.CustomDayView;

import java.util.HashMap;

/**
 * 我的档期：月历上标出有婚礼安排的日期，点击进入安排
 */
public class ScheduleActivity extends AppCompatActivity implements OnSelectDateListener {

    private Calendar mCalendar;
    private TextView mMonth;
    /**
     * Maps a CalendarDate string to that day's CalendarBean; filled only by getSchedule and read
     * by onSelectDate.
     */
    private HashMap<String, CalendarBean> mPlans = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        mMonth = (TextView) findViewById(R.id.schedule_month);
        mCalendar = new Calendar(this, this);
        mCalendar.setDayRenderer(new CustomDayView(this, R.layout.custom_day));
        ((FrameLayout) findViewById(R.id.schedule_calendar)).addView(mCalendar);
        // Called by hand once so the month title shows before any month change; the offset is not
        // used.
        onSelectOtherMonth(0);
        findViewById(R.id.schedule_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSchedule();
    }

    private void getSchedule() {
        String facilitatorId = UserManager.getInstance(this).getNewUserInfo().getFacilitatorId();
        NetWorkUtil.setCallback("HQOAApi/GetScheduleList", new BeanOnlyFacilitatorId(facilitatorId), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultGetCalendar result = new Gson().fromJson(response, ResultGetCalendar.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        HashMap<String, String> marks = new HashMap<>();
                        for (CalendarBean bean : result.getData()) {
                            // Each part goes through Integer.parseInt, so a month part "05"
                            // becomes 5 and leading zeros do not change the key. A value that does
                            // not split into three integer parts throws, and the catch below then
                            // ends the loop before the marks are applied.
                            String[] ymd = bean.getScheduleTime().split("-");
                            String key = new CalendarDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).toString();
                            // Every marked day gets the same value; the plan itself is kept in
                            // mPlans.
                            marks.put(key, "1");
                            // Two entries on the same day leave only the later one here.
                            mPlans.put(key, bean);
                        }
                        Utils.setMarkData(marks);
                        // Redraws the month being shown so the new marks appear.
                        mCalendar.showDate(mCalendar.getSeedDate());
                    } else {
                        Toast.makeText(ScheduleActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(ScheduleActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onSelectDate(CalendarDate date) {
        CalendarBean bean = mPlans.get(date.toString());
        if (bean != null) {
            Intent intent = new Intent(this, PlanActivity.class);
            // Only the first schedule in that day's data is opened, passed under the "id" extra
            // that PlanActivity reads.
            intent.putExtra("id", bean.getData().get(0).getScheduleID());
            startActivity(intent);
        }
    }

    @Override
    public void onSelectOtherMonth(int offset) {
        // The label is read from the seed date rather than worked out from offset, so it matches
        // whichever month the calendar now shows.
        mMonth.setText(mCalendar.getSeedDate().year + "年" + mCalendar.getSeedDate().month + "月");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
