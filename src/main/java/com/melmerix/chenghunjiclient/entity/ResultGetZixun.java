/*
 * Read-only, Serializable holder that pairs a ResultCode status with a ZixunBean list and an int
 * TotalCount.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取资讯
 */
public class ResultGetZixun implements Serializable {
    public ResultCode getMessage() {
        return Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<ZixunBean> getData() {
        return Data;
    }

    private ResultCode Message;
    /**
     * Reads 0 when unset.
     */
    private int TotalCount;
    private List<ZixunBean> Data;
}
