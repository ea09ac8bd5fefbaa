/*
 * Read-only holder that pairs a ResultCode status with a list of SupHolderBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 供应商资金明细
 */
public class ResultGetSupHolder {
    public ResultCode getMessage() {
        return Message;
    }

    public List<SupHolderBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<SupHolderBean> Data;
}
