/*
 * Supplier activity cover list response: a result code, the NewAdHomeList entries in Data, and a
 * separate TotalCount.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 商家活动封面列表
 */
public class ResultGetNewADList {
    private ResultCode Message;
    private List<NewAdHomeList> Data;
    private int TotalCount;

    public ResultCode getMessage() {
        return Message;
    }

    public List<NewAdHomeList> getData() {
        return Data;
    }

    public int getTotalCount() {
        return TotalCount;
    }
}
