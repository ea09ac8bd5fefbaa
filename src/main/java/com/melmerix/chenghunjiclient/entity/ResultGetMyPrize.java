/*
 * Read-only holder that pairs a ResultCode status with a list of MyPrizeBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 我的奖品
 */
public class ResultGetMyPrize {
    public ResultCode getMessage() {
        return Message;
    }

    public List<MyPrizeBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<MyPrizeBean> Data;
}
