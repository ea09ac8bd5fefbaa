/*
 * Read-only holder that pairs a ResultCode status with a list of GoodModelBean; neither field is
 * assigned within the class.
 */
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
    public List<GoodModelBean> getData() {
        return Data;
    }

}
