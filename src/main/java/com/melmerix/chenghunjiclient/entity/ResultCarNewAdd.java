package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultCarNewAdd {
    private ResultCode Message;
    private List<CarNewAddBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    /**
     * Data stays null if never assigned; check Message and null first.
     */
    public List<CarNewAddBean> getData() {
        return Data;
    }
}
