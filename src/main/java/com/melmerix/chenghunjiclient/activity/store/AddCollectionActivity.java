/*
 * Records a payment received from a customer: name, 11-digit phone, whole-number amount, date,
 * payment-type label, optional linked store and an optional order taker. The store and order taker
 * are not returned as activity results; EventBus events of type SUPPIPELINE_SELECT_SUP and
 * ADD_JIEDANREN set storeId and jiedanrenID, so the activity stays registered from onCreate to
 * onDestroy. The contacts button checks the READ_CONTACTS permission, opens the contact picker and
 * fills the name and phone fields. Submit runs its checks in order, and subData then posts a
 * BeanFacilitatorReceivables to "HQOAApi/CreateFacilitatorReceivables", closing the screen on code
 * "200".
 */
package com.melmerix.chenghunjiclient.activity.store;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.BeanFacilitatorReceivables;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddCollectionActivity extends AppCompatActivity implements View.OnClickListener, OnDateSetListener {

    /**
     * Turns the picker's milliseconds into the zero-padded year-month-day string that is shown and
     * submitted. SimpleDateFormat is not thread-safe, but it is only used from onDateSet.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private TextView tvCHJ;
    private TextView tvStore;
    private TextView tvSelectStore;
    private LinearLayout llStore;
    /**
     * The submit check, and the id submitted for the own-company option, use this same literal, so
     * they must stay identical.
     */
    private String storeId = "00000000-0000-0000-0000-000000000000";
    private EditText etName;
    private EditText etPhone;
    private EditText etMoney;
    private TextView tvDate;
    private TextView tvType;
    /**
     * Stays null until onDateSet runs, and submit refuses an empty date.
     */
    private String date;
    private TimePickerDialog mPickerDialog;
    private ActionSheetDialog typeDialog;
    /**
     * Stays null until an item is picked in typeDialog, and submit refuses it while it is empty.
     */
    private String moneyType;
    /**
     * Passed to subData as it stands; when it is null there, the logged-in user's facilitator id
     * is used instead.
     */
    private String facilitatorId;
    private TextView etOrderPhone;
    /**
     * Set only by an ADD_JIEDANREN event. If none arrives, it stays null and is submitted as null.
     */
    private String jiedanrenID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ImmersionBar and init, because both look up views from it,
        // such as R.id.top_view.
        setContentView(R.layout.activity_add_collection);
        // Registering here and unregistering in onDestroy lets selection events still reach this
        // instance while the search screens are in front of it.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        init();
        initDialog();
    }

    /**
     * Looks up the views and routes their clicks to onClick. The toolbar's back arrow only
     * finishes the activity.
     */
    private void init() {
        findViewById(R.id.phone_contacts).setOnClickListener(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        etOrderPhone = (TextView) findViewById(R.id.et_order_phone);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etMoney = (EditText) findViewById(R.id.et_money);
        LinearLayout llSelectDate = (LinearLayout) findViewById(R.id.ll_select_date);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvType = (TextView) findViewById(R.id.tv_type);
        LinearLayout llMoneyType = (LinearLayout) findViewById(R.id.ll_select_money_type);
        tvCHJ = (TextView) findViewById(R.id.tv_chj);
        tvStore = (TextView) findViewById(R.id.tv_store);
        llStore = (LinearLayout) findViewById(R.id.ll_store);
        tvSelectStore = (TextView) findViewById(R.id.tv_select_store);
        TextView tvSub = (TextView) findViewById(R.id.tv_submit);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llSelectDate.setOnClickListener(this);
        llMoneyType.setOnClickListener(this);
        tvCHJ.setOnClickListener(this);
        tvStore.setOnClickListener(this);
        llStore.setOnClickListener(this);
        etOrderPhone.setOnClickListener(this);
        tvSub.setOnClickListener(this);
    }


    /**
     * Runs only after onClick has checked every field. The amount is already parsed to int, and
     * storeId is either the chosen store or the own-company id.
     */
    private void subData(String facilitatorId, String storeId, int money, String phone, String name, String date, String moneyType, String jieDanRen) {
        if (facilitatorId == null) {
            facilitatorId = UserManager.getInstance(this).getNewUserInfo().getFacilitatorId();
        }
        BeanFacilitatorReceivables bean = new BeanFacilitatorReceivables(facilitatorId, storeId, money, phone, name, date, moneyType, jieDanRen);
        // The request runs asynchronously and only one of onFinish or onError runs. The screen
        // stays open until a "200" reply, so the user can submit again after an error.
        NetWorkUtil.setCallback("HQOAApi/CreateFacilitatorReceivables", bean, new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    ResultMessage resultMessage = new Gson().fromJson(response, ResultMessage.class);
                    // Only code "200" toasts, posts the event and closes the screen. Any other
                    // code leaves the form open and shows the server's message. A missing message
                    // object throws, is logged and shows the request error.
                    if (resultMessage.getMessage().getCode().equals("200")) {
                        EventBus.getDefault().post(new EventBusBean(Constants.SUPPIPELINE_ADD));
                        Toast.makeText(AddCollectionActivity.this, "提交完成", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(AddCollectionActivity.this, resultMessage.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("错误", e.toString());
                    Toast.makeText(AddCollectionActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(AddCollectionActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Each case either opens another screen or dialog, switches the
        // store option, or submits.
        switch (view.getId()) {
            case R.id.et_order_phone:
                // The chosen order taker is not returned here; an ADD_JIEDANREN event carries it
                // to onEventMainThread.
                startActivity(new Intent(this, SearchJiedanrenActivity.class));
                break;
            case R.id.phone_contacts:
                request();
                break;
            case R.id.ll_select_date:
                mPickerDialog.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.ll_select_money_type:
                typeDialog.show();
                break;
            case R.id.tv_chj:
                // Selects the own-company option. Hiding llStore is what makes submit skip the
                // store check and send the own-company id.
                tvCHJ.setBackgroundResource(R.drawable.bg_btn_rednew);
                tvCHJ.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvStore.setBackgroundResource(R.drawable.bg_btn_gray_light3);
                tvStore.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
                llStore.setVisibility(View.GONE);
                break;
            case R.id.tv_store:
                // Selects the store option. Showing llStore makes a chosen store mandatory on
                // submit.
                tvStore.setBackgroundResource(R.drawable.bg_btn_rednew);
                tvStore.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvCHJ.setBackgroundResource(R.drawable.bg_btn_gray_light3);
                tvCHJ.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
                llStore.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_store:
                // Extra "type" 1 is passed to the search screen. The chosen store arrives as a
                // SUPPIPELINE_SELECT_SUP event.
                startActivity(new Intent(this, SearchSupActivity.class).putExtra("type", 1));
                break;
            // Each failed check shows a toast and breaks out of the switch, so only the first
            // problem is reported and nothing is sent.
            case R.id.tv_submit://确定
                String money = etMoney.getText().toString();
                String receiverName = etName.getText().toString();
                String receiverPhone = etPhone.getText().toString();
                if (TextUtils.isEmpty(receiverName)) {
                    Toast.makeText(this, "请输入客户姓名", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(receiverPhone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The phone is checked for emptiness first so that an empty field gets its own
                // message instead of the format message.
                if (!isMobile(receiverPhone)) {
                    Toast.makeText(this, "请输入不包含空格、\"-\"、\"+86\"等字符的11位手机号", Toast.LENGTH_LONG).show();
                    break;
                }
                if (TextUtils.isEmpty(money)) {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(date)) {
                    Toast.makeText(this, "请选择日期", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(moneyType)) {
                    Toast.makeText(this, "请选择消费类型", Toast.LENGTH_SHORT).show();
                    break;
                }
                // A store is required only while the store row is shown. Switching back hides the
                // row and submits the own-company id; any storeId already chosen is kept for the
                // store option.
                if (llStore.getVisibility() == View.VISIBLE && "00000000-0000-0000-0000-000000000000".equals(storeId)) {
                    Toast.makeText(this, "请选择关联商家", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Integer.parseInt accepts only whole numbers within int range. Other text, such
                // as "12.5" or "3000000000", throws NumberFormatException and is refused here.
                int moneyValue;
                try {
                    moneyValue = Integer.parseInt(money);
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The visibility test repeats the one in the store check. A storeId chosen earlier
                // is ignored while the own-company option is selected.
                subData(facilitatorId, llStore.getVisibility() == View.VISIBLE ? storeId : "00000000-0000-0000-0000-000000000000", moneyValue, receiverPhone, receiverName, date, moneyType, jiedanrenID);
                break;
            default:
                break;
        }
    }

    private void initDialog() {
        // Ten 365-day years in milliseconds: 10 × 365 × 86400 × 1000 = 315,360,000,000. The
        // leading 10L keeps the product in long arithmetic.
        long Years = 10L * 365 * 86400 * 1000L;
        //结婚时间
        mPickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择婚期")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + Years)
                .setThemeColor(ContextCompat.getColor(NoHttp.getContext(), R.color.main))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(NoHttp.getContext(), R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(NoHttp.getContext(), R.color.main))
                .build();
        // The chosen label text itself becomes moneyType and is sent as-is, so renaming an item
        // changes the submitted value.
        final String[] stringItems = {"首款", "再款", "尾款", "全款"};
        // The third argument is the anchor view; it is null here, and the items come from
        // stringItems.
        typeDialog = new ActionSheetDialog(this, stringItems, null);
        typeDialog.isTitleShow(true)
                .titleTextColor(ContextCompat.getColor(this, R.color.black_deep))
                .itemTextColor(ContextCompat.getColor(this, R.color.gray_text))
                .titleBgColor(ContextCompat.getColor(this, R.color.white))
                .lvBgColor(ContextCompat.getColor(this, R.color.white))
                .setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The position indexes stringItems directly; for example, position 2 gives
                        // "尾款".
                        moneyType = stringItems[position];
                        tvType.setText(moneyType);
                        tvType.setTextColor(ContextCompat.getColor(AddCollectionActivity.this, R.color.black));
                        typeDialog.dismiss();
                    }
                });
    }

    /**
     * Sent with the permission request and matched in doNext, so results of other requests are
     * ignored.
     */
    private static final int READ_CONTACTS_CODE = 111;

    /**
     * With the permission already granted the picker opens at once. Otherwise the answer comes
     * back through onRequestPermissionsResult and doNext.
     */
    private void request() {//申请运行时权限
        int hasPermission;
        hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {//没有权限则申请
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_CODE);
        } else {//有权限直接打开联系人
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // Request code 123 is what onActivityResult matches to route the picked contact to
            // getContacts.
            startActivityForResult(intent, 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == READ_CONTACTS_CODE) {
            // grantResults can be empty if the request is interrupted. Only one permission was
            // asked for, so the first entry decides the outcome.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//权限同意
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 123);
            } else {//权限拒绝
                Toast.makeText(this, "已禁止", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A cancelled pick usually returns null data, and getContacts
        // then returns without changes.
        if (requestCode == 123) {
            getContacts(data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the picked contact's name and, if it has a phone, its number, then overwrites both
     * form fields.
     */
    private void getContacts(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String num = "";
        //查询联系人
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        // With no row, neither field is changed.
        if (cursor.moveToFirst()) {
            //获取联系人姓名
            String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //判断联系人是否有电话，有电话继续获取联系人电话
            String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            //获取联系人ID，用于查询联系人电话
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // HAS_PHONE_NUMBER is stored as "1" or "0". Mapping it to "true" or "false" makes
            // Boolean.parseBoolean true only for "1".
            if ("1".equalsIgnoreCase(hasPhone)) {
                hasPhone = "true";
            } else {
                hasPhone = "false";
            }
            if (Boolean.parseBoolean(hasPhone)) {//根据contactID获取电话
                // Phone rows are filtered by the contact's id, which is taken from the first
                // cursor.
                Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                //有多个电话号时只保留最后一个
                while (phones.moveToNext()) {
                    num = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }
            // When the contact has no phone, num is still "", so the phone field is cleared.
            etName.setText(displayName);
            // Strips spaces, dashes and the country prefix so the result can pass isMobile. For
            // example, "+86 138-1234-5678" becomes "13812345678".
            etPhone.setText(num.replaceAll(" ", "").replaceAll("-", "").replaceAll("\\+86", ""));
        }
        cursor.close();
    }

    /**
     * Matches only the whole string: a 1, two digits from the listed prefix groups, then exactly
     * eight digits. "13812345678" passes; "138 1234 5678" and "+8613812345678" fail.
     */
    public boolean isMobile(String mobile) {
        Pattern p = Pattern.compile("^1([38][0-9]|4[579]|5[0-3,5-9]|6[6]|7[0135678]|9[89])\\d{8}$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(mobile);
        return m.matches();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picker's minimum is the current time, so the date can only fall between today and
        // about ten years ahead.
        date = format.format(new Date(millseconds));
        tvDate.setText(date);
        tvDate.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    @Subscribe
    public void onEventMainThread(final EventBusBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getType() == Constants.SUPPIPELINE_SELECT_SUP) {
                    // Replacing the all-zero default is what lets the store check in onClick pass.
                    storeId = bean.getSupsBean().getId();
                    tvSelectStore.setText(bean.getSupsBean().getName());
                } else if (bean.getType() == Constants.ADD_JIEDANREN) {
                    // Shows the order taker's name and phone on two lines. Only the user id is
                    // submitted.
                    etOrderPhone.setText(bean.getJiedanRenBean().getName() + "\n" + bean.getJiedanRenBean().getPhone());
                    jiedanrenID = bean.getJiedanRenBean().getUserId();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super releases the subscription so later events are not delivered
        // to the destroyed screen.
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
