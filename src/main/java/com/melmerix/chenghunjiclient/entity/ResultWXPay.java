/*
 * WeChat Pay prepay response: a result code plus the app id, partner id, prepay id, nonce,
 * timestamp and package value, all strings.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 微信支付预付单参数
 */
public class ResultWXPay {
    private ResultCode Message;
    private String Appid;
    private String Partnerid;
    private String Prepayid;
    private String Noncestr;
    /**
     * Timestamp stays a string, so convert it explicitly wherever a number is needed.
     */
    private String Timestamp;
    private String PackageValue;

    public ResultCode getMessage() {
        return Message;
    }

    public String getAppid() {
        return Appid;
    }

    public String getPartnerid() {
        return Partnerid;
    }

    public String getPrepayid() {
        return Prepayid;
    }

    public String getNoncestr() {
        return Noncestr;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public String getPackageValue() {
        return PackageValue;
    }
}
