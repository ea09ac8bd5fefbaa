/*
 * Read-only holder that pairs a ResultCode status with a HomeProBean list and a separate
 * TotalCount.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 首页-优惠套餐
 */
public class ResultGetHomePro {
    private ResultCode Message;
    /**
     * Reads 0 when unset, and nothing ties it to the size of Data.
     */
    private int TotalCount;
    private List<HomeProBean> Data;
    public ResultCode getMessage() {
        return Message;
    }
    public int getTotalCount() {
        return TotalCount;
    }
    public List<HomeProBean> getData() {
        return Data;
    }

}
