package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 我的奖品
 */
public class ResultGetMyPrize {
    public ResultCode getMessage() {
        return Message;
    }

    /**
     * Returns the stored list as is, which is null when absent.
     */
    public List<MyPrizeBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<MyPrizeBean> Data;
}
