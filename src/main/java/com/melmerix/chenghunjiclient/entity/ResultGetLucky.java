/*
 * Read-only holder that pairs a ResultCode status with a list of LuckyBean; neither field is
 * assigned within the class.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取幸运视频
 */
public class ResultGetLucky {
    public ResultCode getMessage() {
        return Message;
    }

    public List<LuckyBean> getData() {
        return Data;
    }

    private ResultCode Message;

    private List<LuckyBean> Data;
}
