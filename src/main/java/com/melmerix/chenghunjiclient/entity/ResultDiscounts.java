package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultDiscounts {
    private ResultCode Message;
    private List<DiscountsBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    /**
     * Data stays null if never assigned; check Message and null first.
     */
    public List<DiscountsBean> getData() {
        return Data;
    }
}
