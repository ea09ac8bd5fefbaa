/*
 * Groups invitation records under one Time value; TimeCount is stored apart from Data, so it need
 * not equal Data.size().
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class MyInviteDayBean {
    private String Time;
    private int TimeCount;
    private List<MyInviteBean> Data;

    public int getTimeCount() {
        return TimeCount;
    }

    public String getTime() {
        return Time;
    }

    public List<MyInviteBean> getData() {
        return Data;
    }
}
