/*
 * Read-only, Serializable holder that pairs a ResultCode status with a list of ComboVideoBean;
 * serializing it needs those held objects to be serializable too.
 */
package com.melmerix.chenghunjiclient.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取套餐视频
 */
public class ResultGetComboVideo implements Serializable {
    public ResultCode getMessage() {
        return Message;
    }

    public List<ComboVideoBean> getData() {
        return Data;
    }

    private ResultCode Message;

    private List<ComboVideoBean> Data;
}
