/*
 * Read-only, Serializable holder that pairs a ResultCode status with a SupplierListBean list and
 * an int TotalCount.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取供应商列表
 */
public class ResultGetSupList implements Serializable {
    public ResultCode getMessage() {
        return Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<SupplierListBean> getData() {
        return Data;
    }

    private ResultCode Message;

    /**
     * Kept apart from Data; reads 0 when unset.
     */
    private int TotalCount;
    private List<SupplierListBean> Data;

}
