package com.melmerix.chenghunjiclient.entity;

import java.util.List;

public class ResultAssignCarList {
    private ResultCode Message;
    private List<AssignCarBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    /**
     * Data stays null if never assigned; check Message and null first.
     */
    public List<AssignCarBean> getData() {
        return Data;
    }
}
