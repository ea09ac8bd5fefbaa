package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 获取粉丝成功
 */
public class ResultGetFans {
    public ResultCode getMessage() {
        return Message;
    }

    /**
     * Null until a populated response fills Data; no empty-list fallback exists.
     */
    public List<FansBean> getData() {
        return Data;
    }

    private ResultCode Message;
    private List<FansBean> Data;
}
