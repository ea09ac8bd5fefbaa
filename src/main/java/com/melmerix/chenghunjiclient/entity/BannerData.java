/*
 * Wraps one server reply, a ResultCode Message and a single BannerBean, both read-only.
 */
package com.melmerix.chenghunjiclient.entity;

public class BannerData {
    //服务器返回结果
    private ResultCode Message;
    //广告页数据
    private BannerBean Data;

    public ResultCode getMessage() {
        return Message;
    }

    public BannerBean getData() {
        return Data;
    }
}
