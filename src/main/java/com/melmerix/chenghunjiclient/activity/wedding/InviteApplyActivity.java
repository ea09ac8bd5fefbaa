/*
 * Collects a wedding application form and submits it to the server. onCreate registers with
 * EventBus, binds the views and builds three pickers. onClick opens those pickers or other
 * screens. On submit it validates the required fields in a fixed order, fills defaults for the
 * optional ones, and hands everything to apply, which posts a BeanApplyWed through NetWorkUtil.
 * The area and remark fields are not typed here: onEventMainThread fills them when matching
 * EventBus events arrive, and areaID is kept in a field until submission.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.BeanApplyWed;
import com.melmerix.chenghunjiclient.citypicker.SelectCityActivity;
import com.melmerix.chenghunjiclient.entity.NewUserInfo;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.yanzhenjie.nohttp.NoHttp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InviteApplyActivity extends AppCompatActivity implements View.OnClickListener, OnDateSetListener {

    private EditText name, phone, money, hotelName, hotelAddress, hotelTable, hotelNorm;
    private TextView date, area, remark;
    private TimePickerDialog mPickerDialog;
    private TextView hotelBook, type;
    private ActionSheetDialog typeDialog, bookDialog;
    private LinearLayout hasBook, notBook;
    /**
     * Decides whether the entered name and phone are sent in the groom slots or the bride slots;
     * only the identity sheet sets it.
     */
    private boolean isGroom;
    // 0: not chosen, 1: hotel not booked, 2: hotel booked
    private int bookType = 0;
    /**
     * Formats picker results as a four-digit year, month and day joined by hyphens; that text is
     * later sent as the wedding date without further parsing.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Region id from the last SELECT_COUNTRY event; it stays null until one arrives and is passed
     * as is to BeanApplyWed.
     */
    private String areaID;
    /**
     * Mirrors the agreement checkbox and starts true, so submission passes the agreement check
     * until the checkbox reports unchecked.
     */
    private boolean agreeDeal = true;
    private AppCompatCheckBox mCheckBox;
    private TextView mCheckBoxText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_apply);
        // Lets onEventMainThread receive area and remark updates; this must be undone in
        // onDestroy, or the bus keeps a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        init();
    }

    private void init() {
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        money = (EditText) findViewById(R.id.money);
        hotelBook = (TextView) findViewById(R.id.hotel_book);
        hotelName = (EditText) findViewById(R.id.hotel_name);
        hotelAddress = (EditText) findViewById(R.id.hotel_address);
        hotelTable = (EditText) findViewById(R.id.hotel_table);
        hotelNorm = (EditText) findViewById(R.id.hotel_norm);
        hasBook = (LinearLayout) findViewById(R.id.has_book);
        notBook = (LinearLayout) findViewById(R.id.have_not_book);
        type = (TextView) findViewById(R.id.type);
        date = (TextView) findViewById(R.id.date);
        area = (TextView) findViewById(R.id.area);
        remark = (TextView) findViewById(R.id.remark);
        mCheckBox = (AppCompatCheckBox) findViewById(R.id.apply_checkbox);
        mCheckBoxText = (TextView) findViewById(R.id.apply_checkbox_text);
        // Tapping the label opens the agreement page in WedRuleActivity, passing its address in
        // the "url" extra; it does not toggle the checkbox.
        mCheckBoxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InviteApplyActivity.this, WedRuleActivity.class).putExtra("url", "http://www.wedding-app.example/Redbag/xieyi"));
            }
        });
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreeDeal = isChecked;
            }
        });
        findViewById(R.id.hotel_book).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.apply).setOnClickListener(this);
        findViewById(R.id.edit).setOnClickListener(this);
        findViewById(R.id.type_layout).setOnClickListener(this);
        findViewById(R.id.date_layout).setOnClickListener(this);
        findViewById(R.id.area_layout).setOnClickListener(this);
        // The dialogs are created once here so onClick can show them again and again without
        // rebuilding them.
        initDialog();
    }

    private void initDialog() {
        String[] stringItems = {"新郎", "新娘"};
        typeDialog = new ActionSheetDialog(this, stringItems, null);
        typeDialog.isTitleShow(true).titleTextColor(ContextCompat.getColor(this, R.color.black_deep)).itemTextColor(ContextCompat.getColor(this, R.color.pink))
                .titleBgColor(ContextCompat.getColor(this, R.color.white)).lvBgColor(ContextCompat.getColor(this, R.color.white)).setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeDialog.dismiss();
                // Position 0 marks the applicant as groom and any other position as bride; the
                // label text is set to the chosen item's text, which also makes the later type
                // check pass.
                if (position == 0) {
                    InviteApplyActivity.this.isGroom = true;
                    InviteApplyActivity.this.type.setText("新郎");
                } else {
                    InviteApplyActivity.this.isGroom = false;
                    InviteApplyActivity.this.type.setText("新娘");
                }
            }
        });
        String[] items = {"未预定", "已预订"};
        bookDialog = new ActionSheetDialog(this, items, null);
        bookDialog.isTitleShow(true).titleTextColor(ContextCompat.getColor(this, R.color.black_deep)).itemTextColor(ContextCompat.getColor(this, R.color.pink))
                .titleBgColor(ContextCompat.getColor(this, R.color.white)).lvBgColor(ContextCompat.getColor(this, R.color.white)).setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                bookDialog.dismiss();
                // Position 0 means not booked (bookType 1, notBook section shown); otherwise
                // booked (bookType 2, hasBook section shown). Exactly one section is visible after
                // any choice.
                if (position == 0) {
                    bookType = 1;
                    hotelBook.setText("未预定");
                    hasBook.setVisibility(View.GONE);
                    notBook.setVisibility(View.VISIBLE);
                } else {
                    bookType = 2;
                    hotelBook.setText("已预订");
                    hasBook.setVisibility(View.VISIBLE);
                    notBook.setVisibility(View.GONE);
                }
            }
        });

        // Ten 365-day years in milliseconds: 3600 × 24 × 365 × 10 × 1000 = 315,360,000,000. The L
        // suffix keeps the product in long, because it is far beyond the int limit of about 2.1
        // billion.
        long years = 3600L * 24 * 365 * 10 * 1000;

        // Allows days from now up to about ten years ahead, ignoring leap days; the picked value
        // reaches onDateSet through setCallBack(this).
        mPickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择婚期")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + years)
                .setThemeColor(ContextCompat.getColor(NoHttp.getContext(), R.color.main))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(NoHttp.getContext(), R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(NoHttp.getContext(), R.color.main))
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.type_layout:
                typeDialog.show();
                break;
            case R.id.area_layout:
                startActivity(new Intent(this, SelectCityActivity.class));
                break;
            case R.id.date_layout:
                mPickerDialog.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.hotel_book:
                bookDialog.show();
                break;
            case R.id.edit:
                // Passes the current remark, or an empty string when it is blank, to the editing
                // screen under "info".
                startActivity(new Intent(this, WedMarkActivity.class).putExtra("info", checkInput(remark) ? remark.getText().toString() : ""));
                break;
            case R.id.apply:
                // Checks run in this order and stop at the first failure with a toast, so each tap
                // shows at most one message; the date, money and remark fields are optional.
                if (!agreeDeal) {
                    Toast.makeText(this, "同意备婚协议后才可申请哦", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!checkInput(type)) {
                    Toast.makeText(this, "请选择身份！", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!checkInput(name)) {
                    Toast.makeText(this, "请输入姓名！", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!checkInput(phone)) {
                    Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!checkInput(area)) {
                    Toast.makeText(this, "请选择地区！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // These defaults apply when no hotel status was chosen: empty hotel and address,
                // "0" for table and norm, and hoteltype 0.
                String wedHotel = "", wedAddress = "", wedtable = "0", wednorm = "0";
                int hoteltype = 0;
                if (bookType != 0) {
                    // Maps 1 to 0 and 2 to 1, so "not booked" and "unchosen" both send 0.
                    hoteltype = bookType - 1;
                    // Hotel name and address are read only when booked (bookType 2); a blank field
                    // falls back to an empty string.
                    if (bookType == 1) {
                        wedHotel = "";
                    } else {
                        if (checkInput(hotelName)) {
                            wedHotel = hotelName.getText().toString();
                        } else {
                            wedHotel = "";
                        }
                    }
                    if (bookType == 1) {
                        wedAddress = "";
                    } else {
                        if (checkInput(hotelAddress)) {
                            wedAddress = hotelAddress.getText().toString();
                        } else {
                            wedAddress = "";
                        }
                    }
                    // Table and norm are read only when not booked (bookType 1). For example, a
                    // table of "12" and an empty norm send table "12" and norm "0", with an empty
                    // hotel name.
                    if (bookType == 2) {
                        wedtable = "0";
                    } else {
                        if (checkInput(hotelTable)) {
                            wedtable = hotelTable.getText().toString();
                        } else {
                            wedtable = "0";
                        }
                    }
                    if (bookType == 2) {
                        wednorm = "0";
                    } else {
                        if (checkInput(hotelNorm)) {
                            wednorm = hotelNorm.getText().toString();
                        } else {
                            wednorm = "0";
                        }
                    }
                }
                String wedDate;
                // A blank date sends an empty string.
                if (checkInput(date)) {
                    wedDate = date.getText().toString();
                } else {
                    wedDate = "";
                }
                String wedMoney;
                // A blank money field sends "0"; any other text is sent as typed.
                if (checkInput(money)) {
                    wedMoney = money.getText().toString();
                } else {
                    wedMoney = "0";
                }
                String mark;
                if (checkInput(remark)) {
                    mark = remark.getText().toString();
                } else {
                    mark = "";
                }
                // Name and phone go into either the groom pair or the bride pair; the other pair
                // and inviteMan are sent empty.
                if (isGroom) {
                    apply("", name.getText().toString(), phone.getText().toString(), "", "", wedDate, wedMoney, wedHotel, wedAddress, wedtable, wednorm, hoteltype, mark);
                } else {
                    apply("", "", "", name.getText().toString(), phone.getText().toString(), wedDate, wedMoney, wedHotel, wedAddress, wedtable, wednorm, hoteltype, mark);
                }
                break;
        }
    }

    /**
     * Reads the current user from UserManager and posts the form to AddNewInformation together
     * with the stored areaID; the callbacks treat message code "200" as success.
     */
    private void apply(String inviteMan, String groomname, String groomphone, String bridename, String bridephone, String weddingDate, String money, String hotel, String address, String table, String norm, int isbook, String remark) {
        NewUserInfo info = UserManager.getInstance(this).getNewUserInfo();
        NetWorkUtil.setCallback("HQOAApi/AddNewInformation", new BeanApplyWed(info.getUserId(), "1", "2", inviteMan, groomname, groomphone, bridename, bridephone,
                areaID, "", weddingDate, money, hotel, address, table, norm, isbook, remark), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                Log.e("返回值", response);
                try {
                    // Any exception while parsing or reading the result is only logged; the form
                    // stays open with no message shown.
                    ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        Toast.makeText(InviteApplyActivity.this, "邀请成功！", Toast.LENGTH_LONG).show();
                        // The form closes only on success; other codes show the server's inform
                        // text and leave the form open for another try.
                        finish();
                    } else {
                        Toast.makeText(NoHttp.getContext(), result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                // A network failure only shows a toast, and the form stays open.
                Toast.makeText(NoHttp.getContext(), "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * True when text is present and not only whitespace; for example, "  " fails and " a " passes.
     * It serves both the required checks and the choice of defaults.
     */
    private boolean checkInput(TextView textView) {
        return textView.getText() != null && !"".equals(textView.getText().toString().trim());
    }

    @Subscribe
    public void onEventMainThread(final EventBusBean bean) {
        // EventBus delivers to a plain @Subscribe method on the posting thread, so the view
        // updates are moved to the UI thread here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // SELECT_COUNTRY sets both the id sent on submit and the area name shown; type 181
                // replaces the remark text; other types are ignored.
                if (bean.getType() == Constants.SELECT_COUNTRY) {
                    areaID = bean.getCountry().getRegionId();
                    area.setText(bean.getCountry().getRegionName());
                } else if (bean.getType() == 181) {
                    remark.setText(bean.getData());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Tears down the status bar setup and unregisters from EventBus before super.onDestroy.
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Converts the picked millisecond timestamp to a date string in the device's default time
        // zone and shows it in the date field.
        date.setText(format.format(new Date(millseconds)));
    }
}
