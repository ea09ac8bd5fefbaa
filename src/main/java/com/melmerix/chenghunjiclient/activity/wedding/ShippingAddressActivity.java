/*
 * Shows a form for a shipping address and sends it to the server in one of two ways, chosen by the
 * intent's type extra. The region comes back from SelectCityActivity as EventBus events, and only
 * the county pick fills areaID. verify checks the fields, then calls either saveAddress or
 * getAddressId. For type 2, three requests run one after another: the address is saved, the
 * activity info is fetched, and the prize claim is sent with the new address ID. For any other
 * type, the address is saved and its new ID is returned to the caller through setResult.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.BeanAddPrize;
import com.melmerix.chenghunjiclient.bean.GetPrizeBean;
import com.melmerix.chenghunjiclient.bean.ShippingAddressBean;
import com.melmerix.chenghunjiclient.citypicker.SelectCityActivity;
import com.melmerix.chenghunjiclient.entity.ActivityInfoData;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.entity.ShippingAddressData;
import com.melmerix.chenghunjiclient.entity.UserInfo;
import com.melmerix.chenghunjiclient.util.ActivityManager;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShippingAddressActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etName, etPhone, etZipCode, etAddress;
    private TextView tvProvince, tvCity, tvArea;
    /**
     * The code field keeps the intent's code extra only when addPrize finds it non-empty;
     * otherwise it stays the empty string. areaID stays null until a county is picked, and verify
     * will not submit while it is null or empty.
     */
    private String code = "",areaID;
    private ActivityInfoData infoData;
    /**
     * deliveryAddressID is filled from the save response on the type 2 path. type comes from the
     * intent's type extra, defaults to -1, and is sent as a string in every request.
     */
    private int deliveryAddressID, type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shipping_address);

        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Without this registration the region picks made in SelectCityActivity would never reach
        // this screen; onDestroy undoes it.
        EventBus.getDefault().register(this);

        ImageView mBack = (ImageView) findViewById(R.id.activity_zone_back);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etZipCode = (EditText) findViewById(R.id.et_zip_code);
        etAddress = (EditText) findViewById(R.id.et_details_address);

        TextView tvOK = (TextView) findViewById(R.id.tv_ok);

        LinearLayout llSelectProvince = (LinearLayout) findViewById(R.id.ll_select_province);
        tvProvince = (TextView) findViewById(R.id.tv_province);
        LinearLayout llSelectCity = (LinearLayout) findViewById(R.id.ll_select_city);
        tvCity = (TextView) findViewById(R.id.tv_city);
        LinearLayout llSelectArea = (LinearLayout) findViewById(R.id.ll_select_area);
        tvArea = (TextView) findViewById(R.id.tv_area);

        // verify uses this value to choose the path: 2 runs the prize-claim chain, and any other
        // value, including the -1 default, saves a plain address.
        type = getIntent().getIntExtra("type", -1);

        findViewById(R.id.address_layout).setOnClickListener(this);
        tvOK.setOnClickListener(this);
        mBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                verify();
                break;
            case R.id.activity_zone_back:
                finish();
                break;
            case R.id.address_layout:
                // The city picker is not started for a result; its choices come back as EventBus
                // events.
                startActivity(new Intent(ShippingAddressActivity.this, SelectCityActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one with a toast, so each
     * tap shows one message. The checks compare against the exact empty string, so input made only
     * of spaces passes. Example: with name and phone filled and zip empty, only the zip toast
     * shows and the area is not checked.
     */
    private void verify() {

        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String zipCode = etZipCode.getText().toString();
        String address = etAddress.getText().toString();

        if (name.equals("")) {
            Toast.makeText(ShippingAddressActivity.this, "请输入收货人姓名", Toast.LENGTH_SHORT).show();
        } else if (phone.equals("")) {
            Toast.makeText(ShippingAddressActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
        }else if(zipCode.equals("")){
            Toast.makeText(ShippingAddressActivity.this, "请输入邮编", Toast.LENGTH_SHORT).show();
        } else if (areaID == null || areaID.equals("")) {
            Toast.makeText(ShippingAddressActivity.this, "请选择地区", Toast.LENGTH_SHORT).show();
        } else if (address.equals("")) {
            Toast.makeText(ShippingAddressActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
        } else if (type == 2) {
            getAddressId(areaID, address, name, phone,zipCode);
            System.out.println("微信====");
        } else {
            saveAddress(areaID, address, name, phone,zipCode);
            System.out.println("普通==============");
        }

    }

    private void saveAddress(String areaID, String address, String Consignee, String ConsigneePhone, String PostCode) {

        // A missing id and "0" both send "0"; any other id, such as "15", is sent as it is.
        String objId = getIntent().getStringExtra("id");

        NetWorkUtil.setCallback("Corp/AddDeliveryAddress",
                new ShippingAddressBean(type + "", objId == null || "0".equals(objId) ? "0" : objId, areaID,
                        address, Consignee, ConsigneePhone, PostCode), new NetWorkUtil.CallBackListener() {
                    @Override
                    public void onFinish(String response) {
                        ShippingAddressData data = new Gson().fromJson(response, ShippingAddressData.class);
                        // On code 200, event 190 is posted and the new address ID is returned
                        // under addressID with result code 100. The caller sees that only if it
                        // used startActivityForResult. Then the screen finishes.
                        if (data.getMessage().getCode().equals("200")) {
                            EventBus.getDefault().post(new EventBusBean(190));
                            Intent intent = new Intent();
                            intent.putExtra("addressID", data.getDeliveryAddressID());
                            setResult(100, intent);
                            ActivityManager.getInstance().addActivity(ShippingAddressActivity.this);
                            finish();

                        } else {
                            Toast.makeText(ShippingAddressActivity.this, data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                            Log.e("错误", data.getMessage().getInform());
                        }
                    }

                    @Override
                    public void onError(String e) {
                        // Network failures are logged and toasted; the screen stays open.
                        Log.e("", e);
                        Toast.makeText(ShippingAddressActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * 微信获奖处理地址
     *
     * @param areaID
     * @param address
     * @param Consignee
     * @param ConsigneePhone
     * @param PostCode
     */
    private void getAddressId(String areaID, String address, String Consignee, String ConsigneePhone, String PostCode) {

        // Saves the address under the user's ID, then getInfo looks up the
        // activity and addPrize submits the claim. Each step runs only after the previous one
        // returns code 200.
        UserInfo info = UserManager.getInstance(ShippingAddressActivity.this).getUserInfo();
        // Unlike saveAddress, the second argument here is the current user's ID rather than the id
        // extra, and the path has a leading slash.
        NetWorkUtil.setCallback("/Corp/AddDeliveryAddress", new ShippingAddressBean(type + "",
                        info.getUserID(), areaID, address, Consignee, ConsigneePhone, PostCode),
                new NetWorkUtil.CallBackListener() {
                    @Override
                    public void onFinish(String response) {
                        ShippingAddressData data = new Gson().fromJson(response, ShippingAddressData.class);
                        if (data.getMessage().getCode().equals("200")) {
                            deliveryAddressID = data.getDeliveryAddressID();
                            getInfo(deliveryAddressID);
                        } else {
                            // A non-200 answer is only logged: the user sees no message and the
                            // chain stops here.
                            Log.e("错误", data.getMessage().getInform());
                        }
                    }

                    @Override
                    public void onError(String e) {
                        Log.e("", e);
                        Toast.makeText(ShippingAddressActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取奖品
     *
     * @param deliveryAddressID
     */
    private void getInfo(final int deliveryAddressID) {

        UserInfo info = UserManager.getInstance(ShippingAddressActivity.this).getUserInfo();

        // The lookup is keyed by type and user ID. The parsed response stays in infoData, and its
        // activity ID is used by addPrize.
        NetWorkUtil.setCallback("Corp/GetActivityInfo", new GetPrizeBean(type + "", info.getUserID()), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                infoData = new Gson().fromJson(response, ActivityInfoData.class);
                infoData.getGrade();
                if ("200".equals(infoData.getMessage().getCode())) {
                    addPrize(deliveryAddressID, infoData);
                } else if ("201".equals(infoData.getMessage().getCode())) {
                    // Code 201 is only logged, and any code other than 200 or 201 does nothing; in
                    // both cases no claim is sent.
                    Log.e("失败", infoData.getMessage().getInform());

                }
            }

            @Override
            public void onError(String e) {
                Log.e("失败", e);
                Toast.makeText(ShippingAddressActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void addPrize(int addressId, ActivityInfoData infoData) {

        // This local value, which may be null, is what goes into the request below; the field
        // records it only when it is non-empty.
        String code = getIntent().getStringExtra("code");

        if (code != null && !code.equals("")) {
            this.code = code;
        }
        System.out.println("code=======================" + code);
        // Sent in this order: type, user ID, the activity ID from GetActivityInfo, the address ID
        // from the save step, the fixed values "0" and 0, then the code.
        NetWorkUtil.setCallback("Corp/AddAcquiringPrizes", new BeanAddPrize(type + "", UserManager.getInstance(ShippingAddressActivity.this).getUserInfo().getUserID(),
                infoData.getActivityID() + "", addressId + "", "0", 0, code), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                ResultMessage data = new Gson().fromJson(response, ResultMessage.class);
                if (data.getMessage().getCode().equals("200")) {
                    // Success opens GetPrizeSuccessActivity but does not finish this screen.
                    startActivity(new Intent(ShippingAddressActivity.this, GetPrizeSuccessActivity.class));
                } else {
                    Toast.makeText(ShippingAddressActivity.this, data.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                Toast.makeText(ShippingAddressActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * With the default thread mode, the event is delivered on the thread that posted it, so
     * runOnUiThread moves the view updates onto the UI thread.
     */
    @Subscribe
    public void onEventMainThread(final EventBusBean bean) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getType() == Constants.SELECT_PROVINCE) {
                    tvProvince.setText(bean.getProvince().getRegionName());
                } else if (bean.getType() == Constants.SELECT_CITY) {
                    tvCity.setText(bean.getCity().getRegionName());
                } else if (bean.getType() == Constants.SELECT_COUNTRY) {
                    // Only the county pick sets areaID. Province and city just update their
                    // labels, so verify keeps asking for a region until a county is chosen.
                    areaID = bean.getCountry().getRegionId();
                    tvArea.setText(bean.getCountry().getRegionName());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from holding this destroyed activity and calling into it.
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
    }

}
