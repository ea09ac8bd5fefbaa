/*
 * Read-only holder that pairs a ResultCode status with a list of FansBean and has no setters.
 */
package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取粉丝成功
 */
public class ResultGetFans {
    public ResultCode getMessage() {
        return Message;
    }

    public List<FansBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<FansBean> Data;
}
