/*
 * Read-only holder that pairs a ResultCode status with a SupPipelineBean list and an int
 * TotalCount.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 供应商管道列表
 */
public class ResultGetSupPipeline {
    private ResultCode Message;
    /**
     * Reads 0 when unset.
     */
    private int TotalCount;
    private List<SupPipelineBean> Data;

    public ResultCode getMessage() {
        return Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<SupPipelineBean> getData() {
        return Data;
    }
}
