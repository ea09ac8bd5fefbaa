/*
 * Read-only holder that pairs a ResultCode status with a list of MyOrderBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 我的预约列表
 */
public class ResultGetMyOrder {
    public ResultCode getMessage() {
        return Message;
    }

    public List<MyOrderBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<MyOrderBean> Data;
}
