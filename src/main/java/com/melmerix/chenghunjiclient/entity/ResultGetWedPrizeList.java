/*
 * Read-only holder that pairs a ResultCode status with a list of WedPrizeBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取婚礼奖品列表
 */
public class ResultGetWedPrizeList {
    public ResultCode getMessage() {
        return Message;
    }

    public List<WedPrizeBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<WedPrizeBean> Data;
}
