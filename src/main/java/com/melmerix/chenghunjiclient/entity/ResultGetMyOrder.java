package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 我的预约列表
 */
public class ResultGetMyOrder {
    public ResultCode getMessage() {
        return Message;
    }

    /**
     * May be null; check Message and the list before use.
     */
    public List<MyOrderBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<MyOrderBean> Data;
}
