/*
 * Shows a wedding application form and sends it to the "HQOAApi/AddNewInformation" endpoint. Two
 * action-sheet dialogs set the role (groom or bride) and the hotel booking state. A date picker
 * fills the wedding date. Area and remark values arrive through EventBus from SelectCityActivity
 * and WedMarkActivity. Tapping apply checks the agreement flag and the required fields, then fills
 * defaults for optional ones. It chooses which hotel fields count based on bookType, and apply()
 * posts everything. The screen finishes only when the server replies with code "200".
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

public class MyWedApplyActivity extends AppCompatActivity implements View.OnClickListener, OnDateSetListener {

    private EditText name;//姓名
    private EditText phone;//电话
    private TextView type;//身份
    private TextView date;//婚期
    private TextView area;//地区
    private ActionSheetDialog typeDialog;
    private TimePickerDialog mPickerDialog;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private TextView remark;
    private EditText money;

    private int bookType = 0;//酒店：0未选择，1未预定，2已预订
    private TextView hotelBook;//酒店预定
    private LinearLayout hasBook;
    private LinearLayout notBook;
    private EditText hotelName;//酒店名字
    private EditText hotelAddress;//酒店地址
    private EditText hotelTable;//酒店席数
    private EditText hotelNorm;//酒店标准
    private EditText invitePhone;//邀请人电话

    private ActionSheetDialog bookDialog;
    /**
     * Set only together with the role text in typeDialog. Position 0 sets true and any other
     * position sets false, so it decides whether name and phone fill the groom or the bride slots.
     */
    private boolean isGroom;
    /**
     * Set from the SELECT_COUNTRY event together with the area text. apply() sends it as the
     * region id, and the area check guards that a region was chosen.
     */
    private String areaID;
    /**
     * Starts true and then follows every change of the agreement checkbox. Apply is refused while
     * it is false.
     */
    private boolean agreeDeal = true;
    private AppCompatCheckBox mCheckBox;
    private TextView mCheckBoxText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wed_apply);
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
        invitePhone = (EditText) findViewById(R.id.invite_phone);
        hasBook = (LinearLayout) findViewById(R.id.has_book);
        notBook = (LinearLayout) findViewById(R.id.have_not_book);

        type = (TextView) findViewById(R.id.type);
        date = (TextView) findViewById(R.id.date);
        area = (TextView) findViewById(R.id.area);
        remark = (TextView) findViewById(R.id.remark);
        mCheckBox = (AppCompatCheckBox) findViewById(R.id.apply_checkbox);
        mCheckBoxText = (TextView) findViewById(R.id.apply_checkbox_text);
        // Tapping the agreement text opens WedRuleActivity with the agreement page URL in the
        // "url" extra. It does not change the checkbox.
        mCheckBoxText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyWedApplyActivity.this,WedRuleActivity.class).putExtra("url","http://www.wedapp.example/Redbag/xieyi"));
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
        initDialog();
    }

    private void initDialog(){
        // Item positions map to roles: 0 is groom and 1 is bride.
        String[] stringItems = {"新郎", "新娘"};
        typeDialog = new ActionSheetDialog(this, stringItems, null);
        typeDialog.isTitleShow(true).titleTextColor(ContextCompat.getColor(this,R.color.black_deep))
                .itemTextColor(ContextCompat.getColor(this,R.color.pink))
                .titleBgColor(ContextCompat.getColor(this,R.color.white))
                .lvBgColor(ContextCompat.getColor(this,R.color.white))
                .setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeDialog.dismiss();
                if (position==0){
                    isGroom = true;
                    type.setText("新郎");
                }else {
                    isGroom = false;
                    type.setText("新娘");
                }
            }
        });

        // Position 0 ("not booked") stores bookType 1 and shows the notBook panel. Position 1
        // ("booked") stores 2 and shows the hasBook panel. Exactly one panel is visible after a
        // choice.
        String[] items = {"未预定","已预订"};
        bookDialog = new ActionSheetDialog(this, items, null);
        bookDialog.isTitleShow(true).titleTextColor(ContextCompat.getColor(this,R.color.black_deep))
                .itemTextColor(ContextCompat.getColor(this,R.color.pink))
                .titleBgColor(ContextCompat.getColor(this,R.color.white))
                .lvBgColor(ContextCompat.getColor(this,R.color.white))
                .setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        bookDialog.dismiss();
                        if (position==0){
                            bookType = 1;
                            hotelBook.setText("未预定");
                            hasBook.setVisibility(View.GONE);
                            notBook.setVisibility(View.VISIBLE);
                        }else {
                            bookType = 2;
                            hotelBook.setText("已预订");
                            hasBook.setVisibility(View.VISIBLE);
                            notBook.setVisibility(View.GONE);
                        }
                    }
                });
        // The 10L literal makes the whole product long arithmetic, so it cannot overflow int. The
        // result is 10 × 365 days = 315,360,000,000 ms, which ignores leap days.
        long years = 10L * 365 * 1000 * 60 * 60 * 24L;
        // Dates are limited to between now and about ten years ahead, both measured when the
        // dialog is built in onCreate. onDateSet on this activity receives the choice.
        mPickerDialog= new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")//设置取消按钮的字符串
                .setSureStringId("确定")//确认按钮
                .setTitleStringId("选择婚期")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setMinMillseconds(System.currentTimeMillis())//最小显示的时间
                .setMaxMillseconds(System.currentTimeMillis() + years)//最大显示的时间
                .setThemeColor(ContextCompat.getColor(NoHttp.getContext(), R.color.main))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(NoHttp.getContext(),R.color.timetimepicker_default_text_color))//WheelItem除开选中的颜色
                .setWheelItemTextSelectorColor(ContextCompat.getColor(NoHttp.getContext(),R.color.main))//WheelItem选中的颜色
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.date_layout:
               mPickerDialog.show(getSupportFragmentManager(),"year_month_day");
                break;
            case R.id.hotel_book:
                bookDialog.show();
                break;
            case R.id.edit:
                // Passes the current remark to WedMarkActivity for editing, or an empty string
                // when it is blank. The edited text comes back through the 181 event.
                startActivity(new Intent(this, WedMarkActivity.class).putExtra("info",checkInput(remark)?remark.getText().toString():""));
                break;
            case R.id.apply:
                // Checks run in this order: agreement, then name, phone, role and area. Only the
                // first failing one shows its toast. Date, money, hotel, remark and invite phone
                // are optional.
                if (!agreeDeal){
                    Toast.makeText(this, "同意备婚协议后才可申请哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!checkInput(name)){
                    Toast.makeText(this, "请输入姓名！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!checkInput(phone)){
                    Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!checkInput(type)){
                    Toast.makeText(this, "请选择身份！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!checkInput(area)){
                    Toast.makeText(this, "请选择地区！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // These defaults are sent when bookType is still 0, so the hotel fields are
                // ignored until a booking state is chosen.
                String wedHotel = "";
                String wedAddress = "";
                String wedtable = "0";
                String wednorm = "0";
                int hoteltype = 0;
                // bookType is shifted down by one for the request, so 1 (not booked) sends 0 and 2
                // (booked) sends 1. An unchosen state also sends 0. For example, not booked with
                // table "10" and standard "2000" sends hotel "", address "", table "10", standard
                // "2000" and isbook 0.
                if(bookType!=0){
                    hoteltype = bookType - 1;
                    // Hotel name and address are read only when booked (bookType 2).
                    if (bookType==1){
                        wedHotel = "";
                    }else {
                        if (checkInput(hotelName)){
                            wedHotel = hotelName.getText().toString();
                        }else {
                            wedHotel = "";
                        }
                    }
                    if (bookType==1){
                        wedAddress="";
                    }else {
                        if (checkInput(hotelAddress)){
                            wedAddress = hotelAddress.getText().toString();
                        }else {
                            wedAddress = "";
                        }
                    }
                    // Table count and standard are read only when not booked (bookType 1). When
                    // booked they are sent as "0" even if typed.
                    if (bookType==2){
                        wedtable="0";
                    }else {
                        if (checkInput(hotelTable)){
                            wedtable = hotelTable.getText().toString();
                        }else {
                            wedtable = "0";
                        }
                    }
                    if (bookType == 2){
                        wednorm="0";
                    }else {
                        if (checkInput(hotelNorm)){
                            wednorm = hotelNorm.getText().toString();
                        }else {
                            wednorm = "0";
                        }
                    }
                }
                // Blank optional fields fall back to "" (invite phone, date, remark) or "0"
                // (money). Every value is sent as raw, untrimmed text, because checkInput trims
                // only for its own test.
                String inviteMan;
                if (checkInput(invitePhone)){
                    inviteMan = invitePhone.getText().toString();
                }else {
                    inviteMan = "";
                }
                String wedDate;
                if (checkInput(date)){
                    wedDate = date.getText().toString();
                }else {
                    wedDate = "";
                }
                String wedMoney;
                if (checkInput(money)){
                    wedMoney = money.getText().toString();
                }else {
                    wedMoney = "0";
                }
                String mark;
                if (checkInput(remark)){
                    mark  = remark.getText().toString();
                }else {
                    mark = "";
                }

                // The groom pair and bride pair are mutually exclusive. The unused pair is sent as
                // two empty strings.
                if (isGroom){
                    apply(inviteMan,name.getText().toString(),phone.getText().toString(),"","",wedDate,wedMoney,wedHotel,wedAddress,wedtable,wednorm,hoteltype,mark);
                }else {
                    apply(inviteMan,"","",name.getText().toString(),phone.getText().toString(),wedDate,wedMoney,wedHotel,wedAddress,wedtable,wednorm,hoteltype,mark);
                }

                break;
            case R.id.type_layout:
                typeDialog.show();
                break;
            case R.id.area_layout:
                startActivity(new Intent(this,SelectCityActivity.class));
                break;
        }

    }


    /**
     * Wraps the arguments, the logged-in user's id and areaID into BeanApplyWed. The fixed "0",
     * "2" and "" arguments are sent as they stand. The positional order must match the
     * BeanApplyWed constructor.
     */
    private void apply(String inviteMan,String groomname,String groomphone,String bridename,String bridephone,String weddingDate,String money,String hotel,String address,String table,String norm,int isbook,String remark){
        NewUserInfo info = UserManager.getInstance(this).getNewUserInfo();
        NetWorkUtil.setCallback("HQOAApi/AddNewInformation",new BeanApplyWed(info.getUserId()
                ,"0"
                ,"2"
                , inviteMan
                ,groomname
                ,groomphone
                ,bridename
                ,bridephone
                ,areaID
                ,""
                ,weddingDate
                ,money
                ,hotel
                ,address
                ,table
                ,norm
                ,isbook
                ,remark
        ),new NetWorkUtil.CallBackListener(){
            @Override
            public void onFinish(String response) {
                Log.e("返回值",response);
                try{
                    ResultMessage result = new Gson().fromJson(response,ResultMessage.class);
                    // Success shows a toast and finishes the screen. Any code other than "200"
                    // shows the server's inform text. A null or malformed body throws and shows the
                    // network error toast.
                    if ("200".equals(result.getMessage().getCode())){
                        Toast.makeText(MyWedApplyActivity.this, "您的申请已成功提交，请静候佳音！", Toast.LENGTH_LONG).show();
                        finish();
                    }else {
                        Toast.makeText(NoHttp.getContext(), result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Log.e("json解析出错",e.toString());
                    Toast.makeText(NoHttp.getContext(), "网络请求错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                // Transport failures show the same generic toast as a parse failure.
                Toast.makeText(NoHttp.getContext(), "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns false for null text or text that is empty after trimming. "  " counts as missing and
     * " a " counts as present.
     */
    private boolean checkInput(TextView textView){
        if (textView.getText()==null||"".equals(textView.getText().toString().trim())){
            return false;
        }else {
            return true;
        }
    }
    /**
     * EventBus may deliver on the poster's thread, so the view updates are moved onto the UI
     * thread.
     */
    @Subscribe
    public void onEventMainThread(final EventBusBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A region pick stores its id and shows its name. Type 181 replaces the remark
                // with the event's data. Other types are ignored.
                if (bean.getType()== Constants.SELECT_COUNTRY){
                    areaID = bean.getCountry().getRegionId();
                    area.setText(bean.getCountry().getRegionName());
                }else if (bean.getType()== 181){
                    remark.setText(bean.getData());
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Releases the status-bar setup and the EventBus registration made in onCreate, so later
        // events cannot reach a destroyed screen.
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called by mPickerDialog. It formats the chosen instant with the yyyy-MM-dd pattern in the
     * device's default time zone, and that text is later sent as the wedding date.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        date.setText(format.format(new Date(millseconds)));
    }
}
