package com.melmerix.chenghunjiclient.entity;

import java.util.List;

/**
 * 计划页面-获取中部款式类别
 */
public  class ResultGetGoodModel {
    private ResultCode Message;
    private List<GoodModelBean> Data;
    public ResultCode getMessage() {
        return Message;
    }
    /**
     * Null when no style categories were returned; guard before use.
     */
    public List<GoodModelBean> getData() {
        return Data;
    }

}
