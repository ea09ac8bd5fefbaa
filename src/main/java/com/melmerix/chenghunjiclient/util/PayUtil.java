/*
 * Starts a WeChat app payment. wxPay asks the server for prepay data for an order, signs the
 * returned fields with MD5 and hands a PayReq to the WeChat API. getInstance must be called first,
 * because it creates and registers the static api that wxPay uses. The singleton also keeps the
 * last order number, plus a type and pay code that callers set and read back, and offers a
 * two-decimal formatter for amounts.
 */
package com.melmerix.chenghunjiclient.util;

import android.content.Context;
import android.util.Log;

import com.melmerix.chenghunjiclient.bean.BeanWXPay;
import com.melmerix.chenghunjiclient.entity.ResultWXPay;
import com.melmerix.chenghunjiclient.wxapi.MD5;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class PayUtil {

    private static PayUtil mPayUtil;
    private static IWXAPI api;
    private String orderNum;
    /**
     * Stays -1 until setType is called.
     */
    private int type=-1;

    private String payCode;

    private PayUtil() {
    }

    public static PayUtil getInstance(Context context) {

        // Created lazily once; later calls return the same object.
        if (mPayUtil == null) {
            mPayUtil = new PayUtil();
        }
        // Runs on every call and replaces the shared api with one bound to the application
        // context, so the static field does not hold on to an Activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
        api.registerApp(Constants.WX_APP_ID);
        return mPayUtil;
    }

    /**
     * 微信支付
     * @param  orderNum
     * @param payListener
     */
    public void wxPay(final String orderNum, final OnPayListener payListener) {
        // Kept so getOrderNum returns the most recent order passed here.
        this.orderNum=orderNum;
        NetWorkUtil.setCallback("HQOAApi/WeChatAppPay", new BeanWXPay(orderNum), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String respose) {

                Log.e("返回值", respose);
                try {
                    ResultWXPay result = new Gson().fromJson(respose, ResultWXPay.class);
                    // Only the server code "200" counts as success, and any other code reports the
                    // server's inform text. A missing message or malformed JSON throws and ends in
                    // the catch.
                    if ("200".equals(result.getMessage().getCode())) {
                        // A TreeMap keeps keys in ascending order, and createSign relies on that
                        // order to build the string to sign.
                        SortedMap<Object, Object> parameters = new TreeMap<>();
                        String characterEncoding = "UTF-8";
                        PayReq req = new PayReq();

                        parameters.put("appid", result.getAppid());
                        parameters.put("noncestr", result.getNoncestr());
                        parameters.put("package", result.getPackageValue());
                        parameters.put("partnerid", result.getPartnerid());
                        parameters.put("prepayid", result.getPrepayid());
                        parameters.put("timestamp", result.getTimestamp());
                        //生成签名
                        String mySign = createSign(characterEncoding, parameters);

                        // These request fields must hold the same values that were signed, or the
                        // signature will not match them.
                        req.appId = result.getAppid();
                        req.partnerId = result.getPartnerid();
                        req.prepayId = result.getPrepayid();
                        req.nonceStr = result.getNoncestr();
                        req.timeStamp = result.getTimestamp();
                        req.packageValue = result.getPackageValue();
                        req.sign = mySign;
                        api.sendReq(req);
                        // Reports only that the request was handed to WeChat, not that the payment
                        // succeeded.
                        payListener.onFinish("请求成功");
                    } else {
                        payListener.onError(result.getMessage().getInform());
                    }
                } catch (Exception e) {
                    payListener.onError("json解析出错:" +e.toString());
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String error) {
                payListener.onError("支付网络错误：" + error.toString());
            }
        });
    }

    public  String createSign(String characterEncoding, SortedMap<Object, Object> parameters) {
        StringBuffer sb = new StringBuffer();
        // Entries come out sorted by key, and null or empty values and the keys sign and key are
        // skipped. For appid=a and noncestr=n the text starts appid=a&noncestr=n& and ends with
        // key= and the fixed key string. It is then MD5-hashed in the given encoding and
        // upper-cased.
        Set es = parameters.entrySet();//所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        sb.append("key=");
        sb.append("WX_PAY_API_KEY_PLACEHOLDER");
        String sign = MD5.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
        return sign;
    }
    public String double2Str(double num){

        // The pattern gives at least one integer digit, exactly two decimals and no grouping: 5
        // becomes 5.00, 0.5 becomes 0.50 and 1234.567 becomes 1234.57.
        DecimalFormat df = new DecimalFormat("#########0.00");
        String string = df.format(num);
        return string;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    /**
     * 支付回调
     */
    public interface OnPayListener {
        void onFinish(String s);

        void onError(String s);
    }
}
