package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultBanner {
    private ResultCode Message;
    private List<NewBannerBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    /**
     * Data stays null if never assigned; check Message and null first.
     */
    public List<NewBannerBean> getData() {
        return Data;
    }
}
