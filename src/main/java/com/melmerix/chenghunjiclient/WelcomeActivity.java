/*
 * Shows a full-screen splash with an advert image and a skip countdown, then opens either the
 * guide screen or the main screen. A background Timer posts a message every second to the
 * main-thread handler, which counts ticks and updates the skip label. In parallel, a startup chain
 * runs: permission check, auto-login, version fetch, profession fetch, then starting location.
 * That chain ends by setting isReady. Every exit (countdown end, skip tap or image tap) waits for
 * isReady, cancels the timer and finishes the activity.
 */
package com.melmerix.chenghunjiclient;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.melmerix.chenghunjiclient.citypicker.DBManager;
import com.melmerix.chenghunjiclient.entity.ResultNewIdentity;
import com.melmerix.chenghunjiclient.util.UserDBManager;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView img;
    private TextView skip;
    /**
     * Number of timer firings since onCreate; the label shows 4 minus this value as the seconds
     * left.
     */
    private int ticks;
    private Timer timer;
    /**
     * Ad code and type read from stored settings; they are forwarded only when the advert image is
     * tapped.
     */
    private String code;
    private int type;
    /**
     * Set only at the end of startLocation; until then the countdown, skip and image taps cannot
     * leave the screen.
     */
    private boolean isReady = false;
    private AMapLocationListener mLocationListener;
    /**
     * Runs on the Timer's own thread, so it touches no views and only posts what=1 to the handler.
     */
    public class CountdownTask extends TimerTask {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    /**
     * Built during field initialisation on the main thread, so handleMessage runs on the UI thread
     * where the label can be changed.
     */
    private final Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    ticks++;
                    // The first tick fires at once, so ticks 1 to 4 show 3, 2, 1, 0. Later ticks
                    // give a negative remainder and leave the label as it is.
                    if (4 - ticks >= 0) {
                        skip.setText("跳过 " + (4 - ticks));
                    }
                    // If the chain is not ready by the fourth tick, the timer keeps running and
                    // navigation happens on the first tick after isReady turns true.
                    if (ticks >= 4&&isReady) {
                        if (timer != null) {
                            timer.cancel();
                        }

                            if(UserDBManager.getInstance(WelcomeActivity.this).isFirstUse()){
                                startActivity(new Intent(WelcomeActivity.this, LeadActivity.class));
                            }else{
                                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                            }
                            // Finishing removes the splash from the back stack, so going back from
                            // the next screen does not return here.
                            finish();

                    }

                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is applied before the content view is set, so the layout is drawn
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        img = (ImageView) findViewById(R.id.img);
        skip = (TextView) findViewById(R.id.skip);
        img.setOnClickListener(this);
        // A non-empty stored ad URL is loaded with Glide; otherwise the bundled welcome drawable
        // is shown.
        if (!"".equals(UserDBManager.getInstance(WelcomeActivity.this).getHomeAd())) {

            Glide.with(this).load(UserDBManager.getInstance(WelcomeActivity.this).getHomeAd()).into(img);
        } else {
            Glide.with(this).load(R.drawable.ic_welcome).into(img);
        }
        ticks = 0;
        // The true argument makes the timer thread a daemon, so it does not keep the process
        // alive.
        timer = new Timer(true);
        timer.schedule(new CountdownTask(), 0, 1000);//立即执行，之后每1000ms执行一次
        code = UserDBManager.getInstance(WelcomeActivity.this).getHomeAdCode();
        type = UserDBManager.getInstance(WelcomeActivity.this).getHomeAdType();
        skip.setOnClickListener(this);

        // Starts the startup chain that eventually sets isReady.
        request();
    }

    @Override
    public void onClick(View v) {
        // Taps before isReady are ignored.
        if (v == img&&isReady) {
            if (timer != null) {
                timer.cancel();
            }
            // The image tap goes straight to MainActivity with the ad extras and skips the
            // first-use check used by skip and the countdown.
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class).putExtra("code", code).putExtra("type", type));
            finish();
        } else if (v == skip&&isReady) {
            if (timer != null) {
                timer.cancel();
            }

            if(UserDBManager.getInstance(WelcomeActivity.this).isFirstUse()){
                startActivity(new Intent(WelcomeActivity.this, LeadActivity.class));
            }else{
                startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            }
            finish();
        }
    }

    //自动登录
    private void autoLogin() {
        // User info is checked only when no user is logged in. The version fetch follows either
        // way.
        if (!UserManager.getInstance(WelcomeActivity.this).isLogin()) {
            UserManager.getInstance(WelcomeActivity.this).checkNewUserInfo();
        }
        getVersion();
    }

    private void getVersion() {
        // Both callbacks continue to next(), so a failed version request does not stop startup.
        UserManager.getInstance(this).getVersion(new UserManager.OnGetVersionListener() {
            @Override
            public void onFinish() {
                next();
            }

            @Override
            public void onError(String msg) {
                next();
            }
        });

    }

    private void next(){
        // On success the identity data is cached in UserManager. An error skips the caching, but
        // location still starts in both cases.
        UserManager.getInstance(this).getProfession(0, new UserManager.OnGetIdentListener() {
            @Override
            public void onFinish(ResultNewIdentity msg) {
                UserManager.getInstance(WelcomeActivity.this).setProfessionMap(msg.getData());
                //定位
                startLocation();
            }
            @Override
            public void onError(String msg) {
                //定位
                startLocation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks once the activity is gone, so the handler cannot start another
        // activity afterwards.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();

    }

    //屏蔽返回键
    @Override
    public void onBackPressed() {

    }

    /**
     * The same code is passed to requestPermissions and checked in doNext.
     */
    private int READ_REQUEST_CODE = 22;

    private void request() {
        // When all four permissions are already granted, no dialog is shown and the chain
        // continues at once.
        if (ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            autoLogin();
        } else {
            ActivityCompat.requestPermissions(WelcomeActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, READ_REQUEST_CODE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == READ_REQUEST_CODE) {
            // Only the first result, coarse location, decides whether the "已禁止" toast appears.
            // Auto-login runs whether the permissions were granted or denied.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                autoLogin();
            } else {
                Toast.makeText(this, "已禁止", Toast.LENGTH_SHORT).show();
                autoLogin();
            }
        }
    }

    public void startLocation(){
        mLocationListener=new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The listener is unregistered in every branch, so it handles a single location
                // callback.
                if (amapLocation != null) {

                    Log.e("定位执行","----------->"+amapLocation.getErrorCode());
                    // Error code 0 means success: the area code is mapped to a city through
                    // DBManager.getCodeCity and stored as the user's location.
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        String info = amapLocation.getAdCode();
                        BaseApplication.getInstance().unRegisterLocation(mLocationListener);
                        Log.e("定位执行1","----------->"+info);
                        UserManager.getInstance(WelcomeActivity.this).setLocation(DBManager.getInstance(WelcomeActivity.this).getCodeCity(info));
                        try {
                            Log.e("定位执行2","----------->"+UserManager.getInstance(WelcomeActivity.this).getLocation());
                        } catch (Exception e) {
                            Log.e("getLocation:", e.toString());
                        }
                    }else{
                        BaseApplication.getInstance().unRegisterLocation(mLocationListener);
                        // On a location error a fixed default location string is stored and the
                        // service's error text is shown.
                        UserManager.getInstance(WelcomeActivity.this).setLocation("1740,黄岛区");
                        Toast.makeText(WelcomeActivity.this,""+amapLocation.getErrorInfo(),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    BaseApplication.getInstance().unRegisterLocation(mLocationListener);
                    UserManager.getInstance(WelcomeActivity.this).setLocation("1740,黄岛区");
                    Toast.makeText(WelcomeActivity.this,"定位服务出错",Toast.LENGTH_SHORT).show();
                }
            }
        };
        BaseApplication.getInstance().setLocationListener(mLocationListener);
        BaseApplication.getInstance().beginLocation();
        // isReady is set right after location starts, without waiting for onLocationChanged, so
        // the splash may close before a location arrives.
        isReady=true;
    }
}
