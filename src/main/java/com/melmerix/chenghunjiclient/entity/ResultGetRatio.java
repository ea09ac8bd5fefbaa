/*
 * Read-only holder for a ResultCode status, a Proportion string and a Describe string.
 */
package com.melmerix.chenghunjiclient.entity;

/**
 * 获取意向金比例
 */
public class ResultGetRatio {
    public String getDescribe() {
        return Describe;
    }

    public ResultCode getMessage() {
        return Message;
    }

    public String getProportion() {
        return Proportion;
    }

    private ResultCode Message;
    /**
     * Kept as a String; no numeric parsing happens here.
     */
    private String Proportion;
    private String Describe;
}
