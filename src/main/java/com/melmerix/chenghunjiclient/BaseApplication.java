/*
 * Process-wide setup. It stores the running application in a static field, initializes the NoHttp
 * networking library, and builds one AMap location client that is set to take a single fix.
 * Callers register a listener with setLocationListener, then call beginLocation, and finally call
 * unRegisterLocation, which detaches the listener and stops the client.
 */
package com.melmerix.chenghunjiclient;

import android.app.Application;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.yanzhenjie.nohttp.NoHttp;

public class BaseApplication extends Application {

    /**
     * Set only in onCreate, so getInstance returns null until the application has been created.
     */
    private static BaseApplication instance;
    private AMapLocationClient mLocationClient;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NoHttp.initialize(this);
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
    }

    public void setLocationListener(AMapLocationListener listener) {
        mLocationClient.setLocationListener(listener);
    }

    //开始定位
    public void beginLocation() {
        mLocationClient.startLocation();
    }

    public void unRegisterLocation(AMapLocationListener listener) {
        mLocationClient.unRegisterLocationListener(listener);
        mLocationClient.stopLocation();
    }
}
