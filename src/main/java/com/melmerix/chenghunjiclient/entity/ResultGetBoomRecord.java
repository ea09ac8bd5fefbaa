package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultGetBoomRecord {
    private ResultCode Message;
    private List<BoomRecordBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    /**
     * Data stays null if never assigned; check Message and null first.
     */
    public List<BoomRecordBean> getData() {
        return Data;
    }
}
