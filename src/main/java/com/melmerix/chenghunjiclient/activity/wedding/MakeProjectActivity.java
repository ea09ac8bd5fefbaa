/*
 * Collects a name, a phone number and a partner's phone number, and sends them to the
 * "HQOAApi/AddNewPeopleCustom" endpoint. A groom/bride toggle decides which side of the request
 * each value fills. Tapping finish checks login and then the three fields, and builds the request
 * through addCustom. A success reply opens WedProjectActivity with the returned id. The screen
 * stays open until an EventBus event of type 176 finishes it.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.newregister.NewLoginActivity;
import com.melmerix.chenghunjiclient.bean.BeanAddCustom;
import com.melmerix.chenghunjiclient.entity.NewUserInfo;
import com.melmerix.chenghunjiclient.entity.ResultAddCustom;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import dmax.dialog.SpotsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MakeProjectActivity extends AppCompatActivity implements View.OnClickListener{

    //新郎按钮
    private ImageView groomLogo;
    //新郎文字
    private TextView groomText;
    //新娘按钮
    private ImageView brideLogo;
    //新娘文字
    private TextView brideText;

    //姓名
    private EditText nameEdit;
    //手机号
    private EditText phoneEdit;
    //合作对象手机号码
    private EditText otherPhoneEdit;
    /**
     * Selected role: setGroom stores 0 and setBride stores 1. The field starts at Java's default
     * 0, so a user who never taps either logo submits as groom.
     */
    private int type;
    private SpotsDialog mDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_project);
        // The registration is undone in onDestroy. Without it this screen would never receive the
        // 176 event that closes it.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.gray_background).statusBarDarkFont(true,0.2f).init();
        init();
    }

    private void init() {
        mDialog = new SpotsDialog(this, R.style.DialogCustom);
        groomLogo = (ImageView) findViewById(R.id.groom_logo);
        groomText = (TextView) findViewById(R.id.groom_text);
        brideLogo = (ImageView) findViewById(R.id.bride_logo);
        brideText = (TextView) findViewById(R.id.bride_text);
        nameEdit = (EditText) findViewById(R.id.ev_name);
        phoneEdit = (EditText) findViewById(R.id.ev_phone);
        otherPhoneEdit = (EditText) findViewById(R.id.ev_other_phone);
        findViewById(R.id.activity_wedding_back).setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        groomLogo.setOnClickListener(this);
        brideLogo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_wedding_back:
                onBackPressed();
                break;
            case R.id.groom_logo:
                setGroom();
                break;
            case R.id.bride_logo:
                setBride();
                break;
            case R.id.tv_finish:
                // Login is checked before any field, so a logged-out user goes to NewLoginActivity
                // even with an empty form. addCustom later reads the user id from UserManager,
                // which needs a logged-in user.
                if (!UserManager.getInstance(this).isLogin()){
                    startActivity(new Intent(this, NewLoginActivity.class));
                    return;
                }
                // Each field is trimmed before the test, so whitespace-only input counts as empty.
                // The checks run in screen order, and only the first missing field's toast is
                // shown.
                if (nameEdit.getText()==null||"".equals(nameEdit.getText().toString().trim())){
                    Toast.makeText(this, "姓名还没填哦", Toast.LENGTH_SHORT).show();
                    return;

                }
               if (phoneEdit.getText()==null||"".equals(phoneEdit.getText().toString().trim())){
                    Toast.makeText(this, "手机还没填哦！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (otherPhoneEdit.getText()==null||"".equals(otherPhoneEdit.getText().toString().trim())){
                    Toast.makeText(this, "TA的手机还没填哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code argument is always sent as an empty string from this screen.
                String code  = "";
                // In type 0, name and phone fill the groom slots and the other phone fills
                // bridePhone. In type 1, the name and phone go to the bride slots and the other
                // phone becomes groomPhone, leaving groomName empty. For example, bride "Li" with
                // phones A and B sends ("", B, "Li", A).
                if (type==0){
                    addCustom(nameEdit.getText().toString().trim(),phoneEdit.getText().toString().trim(),"",otherPhoneEdit.getText().toString().trim(),type,code);
                }else {
                    addCustom("",otherPhoneEdit.getText().toString().trim(),nameEdit.getText().toString().trim(),phoneEdit.getText().toString().trim(),type,code);
                }
                break;
        }
    }

    /**
     * setGroom and setBride each set the type and swap both logo images and both label colours.
     * Exactly one side looks selected after either call.
     */
    private void setGroom(){
        type = 0;
        groomLogo.setImageResource(R.mipmap.man_02);
        groomText.setTextColor(ContextCompat.getColor(this,R.color.black));
        brideLogo.setImageResource(R.mipmap.women_01);
        brideText.setTextColor(ContextCompat.getColor(this,R.color.gray_text));
    }
    private void setBride(){
        type = 1;
        groomLogo.setImageResource(R.mipmap.man_01);
        groomText.setTextColor(ContextCompat.getColor(this,R.color.gray_text));
        brideLogo.setImageResource(R.mipmap.women_02);
        brideText.setTextColor(ContextCompat.getColor(this,R.color.black));
    }


    /**
     * Sends the request with the logged-in user's id and the values in the argument order chosen
     * in onClick. The Gson-parsed reply decides what happens next.
     */
    private void addCustom(String groomName,String groomPhone,String brideName,String bridePhone,int type,String code){
        NewUserInfo userInfo = UserManager.getInstance(this).getNewUserInfo();
        NetWorkUtil.setCallback("HQOAApi/AddNewPeopleCustom",new BeanAddCustom(userInfo.getUserId()
                ,groomName
                ,groomPhone
                ,brideName
                ,bridePhone,type,code)
                ,new NetWorkUtil.CallBackListener(){
                    @Override
                    public void onFinish(String response) {
                        Log.e("返回值",response);
                        try{
                            ResultAddCustom result = new Gson().fromJson(response,ResultAddCustom.class);

                            // A "200" code opens WedProjectActivity with the new record id as the
                            // "id" extra, without finishing this screen. Any other code shows the
                            // server's inform text. Parse exceptions and onError are only logged,
                            // so the user sees no message in those cases.
                            if ("200".equals(result.getMessage().getCode())){
                                startActivity(new Intent(MakeProjectActivity.this,WedProjectActivity.class).putExtra("id",result.getNewPeopleCustomID()));
                            }else {
                                Toast.makeText(MakeProjectActivity.this, ""+result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            Log.e("json解析出错",e.toString());
                        }
                    }

                    @Override
                    public void onError(String e) {
                        Log.e("网络出错",e);
                    }
                });
    }

    @Subscribe
    public void onEventMainThread(final EventBusBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (bean.getType()) {
                    case 176:
                        finish();
                        break;
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a destroyed activity and
        // releases EventBus's reference to it.
        EventBus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
