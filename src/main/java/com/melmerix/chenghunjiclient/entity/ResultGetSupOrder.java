/*
 * Read-only, Serializable holder that pairs a ResultCode status with a GetSupOrderBean list and an
 * int TotalCount.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 供应商订单
 */

public class ResultGetSupOrder implements Serializable {
    public ResultCode getMessage() {
        return Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<GetSupOrderBean> getData() {
        return Data;
    }

    private ResultCode Message;

    /**
     * Kept apart from Data; reads 0 when unset.
     */
    private int TotalCount;
    private List<GetSupOrderBean> Data;
}
