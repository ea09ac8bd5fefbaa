/*
 * Collects a company's registration details on one form. The business-license image comes from the
 * ImagePicker grid (request code 100), and the region arrives through an EventBus SELECT_COUNTRY
 * event sent by SelectCityActivity. Once every field passes validation, the data is packed into a
 * BeanFirmInfo and handed to FirmRegeditActivity. This activity stays in the back stack until a
 * CORP_REGISTER event tells it to finish, so it registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.melmerix.chenghunjiclient.activity.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.citypicker.SelectCityActivity;
import com.melmerix.chenghunjiclient.entity.BeanFirmInfo;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FirmRegActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mback;
    private EditText firmCodeEdit, firmNameEdit, firmNickEdit, hostNameEdit, hostPhoneEdit, userNameEdit, addressEdit;
    private TextView area, next;
    /**
     * AuthCodeID and phone come from the launching intent's "code" and "phone" extras. picUrl and
     * areaID stay null until an image is picked or a region event arrives, and chosen() tests
     * exactly that null.
     */
    private String AuthCodeID, phone, picUrl, areaID;
    private ImageView pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_reg);
        // Registration must come before SelectCityActivity can post a region, or the selection
        // would be lost.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.2f)   //状态栏字体是深色，不写默认为亮色
                .init();
        // Must run after setContentView so that findViewById can locate the views.
        init();
    }

    private void init() {
        AuthCodeID = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        mback = (ImageView) findViewById(R.id.back);
        firmCodeEdit = (EditText) findViewById(R.id.activity_register_firm_code);
        firmNameEdit = (EditText) findViewById(R.id.activity_register_firm_name);
        firmNickEdit = (EditText) findViewById(R.id.activity_register_firm_nick);
        hostNameEdit = (EditText) findViewById(R.id.activity_register_host_name);
        hostPhoneEdit = (EditText) findViewById(R.id.activity_register_host_phone);
        userNameEdit = (EditText) findViewById(R.id.activity_register_username);
        addressEdit = (EditText) findViewById(R.id.activity_register_address);
        area = (TextView) findViewById(R.id.activity_register_area);
        next = (TextView) findViewById(R.id.next);
        pic = (ImageView) findViewById(R.id.activity_register_pic);
        next.setOnClickListener(this);
        mback.setOnClickListener(this);
        pic.setOnClickListener(this);
        area.setOnClickListener(this);
        initImagePicker();
    }

    @Override
    public void onClick(View v) {
        if (v==mback){

            onBackPressed();

        }else if (v==next){
            // The && chain stops at the first failure, so only one toast appears. For example,
            // with the code filled but the name empty, only the company-name toast shows and no
            // BeanFirmInfo is built.
            if (valid(firmCodeEdit,"组织机构代码")
                    && valid(firmNameEdit,"公司名称")
                    && valid(firmNickEdit,"公司别名")
                    && chosen(picUrl,"营业执照")
                    && valid(hostNameEdit,"负责人姓名")
                    && valid(hostPhoneEdit,"负责人电话")
                    && valid(userNameEdit,"用户名")
                    && chosen(areaID,"所在地区")
                    && valid(addressEdit,"详细地址")
                    ){
                //数据齐全
                BeanFirmInfo firmInfo=new BeanFirmInfo(firmCodeEdit.getText().toString(),
                        firmNameEdit.getText().toString(),
                        firmNickEdit.getText().toString(),
                        picUrl,
                        hostNameEdit.getText().toString(),
                        hostPhoneEdit.getText().toString(),
                        areaID,
                        addressEdit.getText().toString(),
                        AuthCodeID,
                        userNameEdit.getText().toString(),
                        phone);
                // The bundle carries the bean as a Serializable under "info", the key
                // FirmRegeditActivity reads back.
                Bundle bundle=new Bundle();
                bundle.putSerializable("info",firmInfo);

                // This activity is not finished here, so pressing back on the next screen returns
                // to the filled-in form.
                startActivity(new Intent(FirmRegActivity.this,FirmRegeditActivity.class)
                        .putExtras(bundle));
            }

        }else if (v==pic){
            openPhoto();
        }else if (v==area){

            // Started without a result request; the chosen region comes back only through the
            // EventBus handler below.
            startActivity(new Intent(this,SelectCityActivity.class));
        }
    }

    /**
     * Only an empty string fails, so text made only of spaces counts as filled. The toast shows
     * the field label followed by the empty-field message.
     */
    private boolean valid(EditText editText, String name) {
        boolean isValid = false;
        if (editText.getText() == null || "".equals(editText.getText().toString())) {
            Toast.makeText(this, name + "不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Rejects only null, which is the state before the picker or the city event has set the value.
     */
    private boolean chosen(String value, String name) {
        if (value == null) {
            Toast.makeText(this, name + "不能为空！", Toast.LENGTH_SHORT).show();
        }
        return value != null;
    }

    private void openPhoto() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // The request code 100 must match the check in onActivityResult.
        startActivityForResult(intent, 100);
    }

    /**
     * 图片选择 Selected images  ArrayList<ImageItem> 类型的参数
     */
    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings stay in force for any later use of
        // the picker.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false); //单选
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setCrop(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(400);
        imagePicker.setFocusHeight(400);
        imagePicker.setOutPutX(400);
        imagePicker.setOutPutY(400);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, is ignored and leaves the previous
        // picUrl and preview unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                // Single-select mode means the picker returns one item, read at index 0. Only the
                // local file path is kept; the upload happens on the next screen.
                picUrl = images.get(0).path;

                pic.setImageURI(Uri.fromFile(new File(images.get(0).path)));

            } else {
                // Reached when items were returned but data is null or the request code is not
                // 100.
                Toast.makeText(this, "图片出了些问题...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(final EventBusBean bean){
        // With a plain @Subscribe the handler runs on the poster's thread, so the view update is
        // moved onto the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.getType()==Constants.SELECT_COUNTRY){
                    //城市
                    areaID=bean.getCountry().getRegionId();
                    area.setText(bean.getCountry().getRegionName());
                }else if (bean.getType()==Constants.CORP_REGISTER){
                    // FirmRegeditActivity posts CORP_REGISTER after a successful registration,
                    // which closes this form as well.
                    finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }
}
