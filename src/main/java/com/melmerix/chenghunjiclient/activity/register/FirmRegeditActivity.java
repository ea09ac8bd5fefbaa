/*
 * Second registration step. It takes the BeanFirmInfo from the first screen and adds a nickname, a
 * password with confirmation, and an optional email. Pressing the register button validates these
 * fields, uploads the license image through UpLoadImgThread, and only in that upload's callback
 * calls register(), which sends Corp/RegisterCorp with the returned picture ID and the hashed
 * password. A server code of "200" posts CORP_REGISTER and finishes this screen, so both
 * registration screens close. A checkbox enables or disables the register button.
 */
package com.melmerix.chenghunjiclient.activity.register;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.BeanRegFirm;
import com.melmerix.chenghunjiclient.entity.BeanFirmInfo;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.MD5Util;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UpLoadImgThread;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FirmRegeditActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private ImageView mBack;
    private TextView mRegBtn, mPaper;
    private EditText nameEdit, pwdEdit, pwd2Edit, emailEdit;
    private CheckBox mCheckBox;
    /**
     * Deserialized from the "info" extra; it supplies the license path and every company field
     * sent in the request.
     */
    private BeanFirmInfo mFirmInfo;
    private SpotsDialog mDialog;
    private String picID;
    /**
     * Set to "" when the email field is left empty, right before the upload starts.
     */
    private String email;
    private List<String> mPathList, mNameList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_regedit);
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.2f)   //状态栏字体是深色，不写默认为亮色
                .init();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    private void initView() {
        mFirmInfo = (BeanFirmInfo) getIntent().getSerializableExtra("info");
        // One dialog covers both the upload and the register request. It is dismissed on either
        // error or on the server's response.
        mDialog = new SpotsDialog(this, R.style.DialogCustomtwo);
        mBack = (ImageView) findViewById(R.id.back);
        nameEdit = (EditText) findViewById(R.id.activity_reg_finish_name);
        emailEdit = (EditText) findViewById(R.id.activity_reg_finish_email);
        pwdEdit = (EditText) findViewById(R.id.activity_reg_finish_pwd);
        pwd2Edit = (EditText) findViewById(R.id.activity_reg_finish_pwd2);
        mRegBtn = (TextView) findViewById(R.id.activity_reg_finish_btn);
        mPaper = (TextView) findViewById(R.id.activity_reg_finish_paper);
        mCheckBox = (CheckBox) findViewById(R.id.activity_reg_finish_check);
        // The button's starting state comes from the layout; only later checkbox changes toggle
        // it.
        mCheckBox.setOnCheckedChangeListener(this);
        mRegBtn.setOnClickListener(this);
        mPaper.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBack) {
            onBackPressed();
        } else if (v == mRegBtn) {
            // Nickname and password are required, and email is optional. An empty confirmation
            // still fails the equality check below when a password is set.
            if (valid(nameEdit, "昵称") && valid(pwdEdit, "登录密码")) {
                // Exact string comparison, so "abc" and "abc " count as different passwords.
                if (pwdEdit.getText().toString().equals(pwd2Edit.getText().toString())) {
                    if (emailEdit.getText() == null || "".equals(emailEdit.getText().toString())) {
                        email = "";
                    } else {
                        email = emailEdit.getText().toString();
                    }
                    mPathList = new ArrayList<>();
                    mPathList.add(mFirmInfo.getLicenseImg());
                    mDialog.show();
                    // The register request is sent only from the upload's onFinish, so the image
                    // ID always exists before the form is submitted.
                    upLoadPic(mPathList);
                } else {
                    Toast.makeText(this, "两次输入密码不一致！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setBtnEnabled();
        } else {
            setBtnDisabled();
        }
    }

    /**
     * onFinish receives the uploaded values in list order; with a single path, element 0 is the
     * picture ID passed to register().
     */
    public void upLoadPic(List<String> list) {
        UpLoadImgThread.getInstance(this).upLoad(list,
                "http://203.0.113.10:93/FileStorage.aspx", "0", "1", new UpLoadImgThread.CallBackListener() {
                    @Override
                    public void onFinish(List<String> values) {
                        register(values.get(0));
                    }

                    @Override
                    public void onError(String e) {
                        mDialog.dismiss();
                        Toast.makeText(FirmRegeditActivity.this, e, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void register(String picID) {
        mDialog.show();

        // The password goes through MD5Util.md5 before being placed in the request. Arguments
        // follow the BeanRegFirm constructor order, with picID in the fourth position.
        NetWorkUtil.setCallback("Corp/RegisterCorp", new BeanRegFirm(mFirmInfo.getOrgcode(),
                mFirmInfo.getCorpName(),
                mFirmInfo.getCorpAlias(), picID,
                "", mFirmInfo.getManagerName(),
                mFirmInfo.getUserTel(),
                mFirmInfo.getAreaID(),
                mFirmInfo.getAddress(),
                mFirmInfo.getAuthCodeID(),
                mFirmInfo.getUserName(),
                MD5Util.md5(pwdEdit.getText().toString()),
                nameEdit.getText().toString(),
                email,
                mFirmInfo.getPhone(), "", "", ""), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                mDialog.dismiss();
                Log.e("返回值",response);
                try {
                    ResultMessage result=new Gson().fromJson(response,ResultMessage.class);
                    // Success requires the message code to equal the string "200". Any other code
                    // shows the server's inform text, and a null result throws into the catch
                    // below.
                    if ("200".equals(result.getMessage().getCode())){
                        Toast.makeText(FirmRegeditActivity.this, "注册成功", Toast.LENGTH_LONG).show();
                        // FirmRegActivity, still in the back stack, finishes when it receives this
                        // event; this screen then finishes too.
                        EventBus.getDefault().post(new EventBusBean(Constants.CORP_REGISTER));
                        finish();
                    }else {
                        Toast.makeText(FirmRegeditActivity.this,result.getMessage().getInform(),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    // Parse failures are only logged; the dialog is already dismissed and the user
                    // sees no message.
                    Log.e("json解析出错",e.toString());
                }

            }

            @Override
            public void onError(String e) {
                mDialog.dismiss();
                // The error text from the network layer is dropped and a generic toast is shown.
                Toast.makeText(FirmRegeditActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same rule as in FirmRegActivity: only an empty string fails, and spaces count as input.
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
     * Clears both the clickable and enabled states and switches to the gray background.
     */
    public void setBtnDisabled() {
        mRegBtn.setClickable(false);
        mRegBtn.setBackgroundResource(R.drawable.bg_btn_gray_solid);
        mRegBtn.setEnabled(false);

    }

    public void setBtnEnabled() {
        mRegBtn.setClickable(true);
        mRegBtn.setBackgroundResource(R.drawable.select_btn_main);
        mRegBtn.setEnabled(true);
    }
}
