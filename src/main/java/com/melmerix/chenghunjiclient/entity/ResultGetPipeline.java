/*
 * Read-only holder that pairs a ResultCode status with a PipelineBean list and an int TotalCount.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取达人管道
 */
public class ResultGetPipeline {
    private ResultCode Message;
    /**
     * Reads 0 when unset.
     */
    private int TotalCount;
    private List<PipelineBean> Data;
    public ResultCode getMessage() {
        return Message;
    }
    public int getTotalCount() {
        return TotalCount;
    }
    public List<PipelineBean> getData() {
        return Data;
    }

}
