package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultGetADIdent {
    private ResultCode Message;
    private List<ADIdentBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    /**
     * Data stays null if never assigned; check Message and null first.
     */
    public List<ADIdentBean> getData() {
        return Data;
    }
}
